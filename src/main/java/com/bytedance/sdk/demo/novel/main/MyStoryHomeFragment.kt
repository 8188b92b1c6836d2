package com.bytedance.sdk.demo.novel.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.sdk.demo.novel.utils.NovHolder
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.nov.api.NovSdk

/**
 * 书城页: the novel SDK's book store widget in a container of its own. The SDK is set up and
 * started here when it has not started yet, and the widget is added once the start succeeds.
 */
class MyStoryHomeFragment : Fragment() {
    private var novWidget: IDJXWidget? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val frame = FrameLayout(inflater.context)
        frame.id = View.generateViewId()
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (NovSdk.isStartSuccess()) {
            init()
        } else {
            NovHolder.init(requireActivity().application)
            NovSdk.start(object : NovSdk.StartListener {
                override fun onStartComplete(isSuccess: Boolean, message: String?, error: DJXError?) {
                    if (isSuccess) {
                        init()
                    }
                }
            })
        }
    }

    /**
     * The start callback can arrive after the view is gone, and then nothing is added.
     */
    private fun init() {
        val container = view ?: return
        novWidget = NovHolder.loadStoryHome()
        childFragmentManager.beginTransaction()
            .replace(container.id, novWidget!!.fragment)
            .commitAllowingStateLoss()
    }
}
