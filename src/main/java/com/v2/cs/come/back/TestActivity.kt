/*
 * Shows the string extra "key" from the launching intent in a single text view, using the binding
 * that getBindView creates for the base activity.
 */
package com.v2.cs.come.back

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.v2.cs.come.back.base.BaseActivity
import com.v2.cs.come.back.databinding.ActivityTestBinding

class TestActivity : BaseActivity() {

    lateinit var binding: ActivityTestBinding

    override fun getBindView(): ViewBinding {
        binding = ActivityTestBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields null, which leaves the text view empty.
        val value = intent.getStringExtra("key")
        binding.tvValue.text = value
    }

}
