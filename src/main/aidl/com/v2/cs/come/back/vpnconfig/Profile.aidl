package com.v2.cs.come.back.vpnconfig;

parcelable Profile;
