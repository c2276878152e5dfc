/*
 * Titleless dialog built from its own layout, whose progress text setMessage replaces.
 */
package util

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.v2.cs.come.back.databinding.LayoutLoadingWithmessageBinding

/**
 * Progress dialog with a one-line message.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    private val binding = LayoutLoadingWithmessageBinding.inflate(layoutInflater)

    init {
        // The feature request has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
    }

    fun setMessage(message: String) {
        binding.tvProgress.text = message
    }
}
