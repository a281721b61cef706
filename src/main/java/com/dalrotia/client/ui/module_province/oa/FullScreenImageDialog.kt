/*
 * Builds the dialog in code, as a full-screen, black, title-less window with an ImageView filled
 * through GlideEngine. The url is a constructor argument, which is lost when the system recreates
 * the fragment with the default constructor, so it is kept in the saved state.
 */
package com.dalrotia.client.ui.module_province.oa

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.dalrotia.client.other.GlideEngine

/** Shows one picture over the whole screen; a tap closes it. */
class FullScreenImageDialog(private var url: String = "") : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // After recreation, the saved url replaces the constructor default before the image is
        // loaded.
        savedInstanceState?.getString("url")?.let { url = it }
        val image = ImageView(requireContext())
        image.setOnClickListener { dismiss() }
        GlideEngine.getInstance().loadPhoto(requireContext(), url, image)
        val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
    }
}
