/*
 * Builds a titleless alert from its own layout; callers set the title, the message and each
 * button's label and click handler after construction.
 */
package util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import com.v2.cs.come.back.databinding.LayoutAlertviewBinding

/**
 * Alert with a title, a message and two buttons whose labels and actions the caller gives.
 */
class ConnectingDialog(context: Context?) : Dialog(context!!) {
    private val binding = LayoutAlertviewBinding.inflate(layoutInflater)

    init {
        // The no-title feature has to be requested before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
    }

    override fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
    }

    fun setMessage(message: String) {
        binding.tvMessage.text = message
    }

    /**
     * A click only runs the given listener; nothing here dismisses the dialog.
     */
    fun setNegativeButton(listener: (View) -> Unit, text: String) {
        binding.tvCancel.text = text
        binding.tvCancel.setOnClickListener { listener(it) }
    }

    fun setPositiveButton(listener: (View) -> Unit, text: String) {
        binding.tvOk.text = text
        binding.tvOk.setOnClickListener { listener(it) }
    }
}
