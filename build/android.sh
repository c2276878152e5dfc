#!/usr/bin/env bash
# Android build steps Maven has no plugin for here: unpacks the AARs that
# maven-dependency-plugin copied to target/aar-files, links the app's res with theirs through aapt
# (R for the app and for every library package), compiles the AIDL, and writes
# the config Robolectric reads the compiled resources from.
set -euo pipefail
base=$1; target=$2; fwres=$3
aars=$target/aar; classes=$target/classes; gen=$target/generated-sources
mkdir -p "$classes" "$gen/r" "$gen/aidl" "$target/test-classes/com/android/tools"

sargs=(-S "$base/src/main/res"); packages=
for aar in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$aar")
  [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && (cd "$classes" && jar xf "$lib"); done
  rm -rf "$classes/META-INF"
  if [ -d "$dir/res" ]; then
    # API 31's android:lStar is unknown to the API 29 framework-res aapt links against.
    { grep -rl 'lStar' "$dir/res" || true; } | xargs -r sed -i '/lStar/d'
    # aapt 1 reads ids declared as <item type="id">, not the newer <id> tag.
    { grep -rl '<id ' "$dir/res" || true; } | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
    sargs+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="${packages:+$packages:}$pkg"
  fi
done

aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
  -M "$base/src/main/AndroidManifest.xml" "${sargs[@]}" -I "$fwres" \
  -J "$gen/r" -F "$target/resources.ap_"

aidl --lang=java -I"$base/src/main/aidl" -o"$gen/aidl" $(find "$base/src/main/aidl" -name 'I*.aidl')

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.v2.cs.come.back
PROPS
