/*
 * Shows a QR code image that Glide loads from the URL passed to the constructor, and saves that
 * image to the gallery when the user taps save. The save first checks the external-storage write
 * permission: if granted, the image is fetched again as a bitmap and written by BitImgUtils,
 * otherwise the permission is requested. As in DisputeDialog, an instance restored by the
 * framework has lost its URL and closes at once. onStart centers the window and makes it 100
 * pixels narrower than the screen.
 */
package com.norsavel.globalcharge.view.dialog

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norsavel.globalcharge.databinding.DialogDisputeServiceBinding
import com.norsavel.globalcharge.util.BitImgUtils
import com.norsavel.globalcharge.util.WindowUtils

class DisputeServiceDialog(
    private val scanCodeUrl: String = ""
) : DialogFragment() {

    private lateinit var _binding: DialogDisputeServiceBinding
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogDisputeServiceBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only displays the image; the save path fetches the same URL again as a Bitmap.
        Glide.with(requireContext()).load(scanCodeUrl).into(binding.serviceQrCode)
        binding.saveQrCode.setOnClickListener {
            val MANIFEST_PERMISSION: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            val checkSelfPermission: Int =
                PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The download and save run when the check returns PERMISSION_GRANTED. Any other result
            // requests the permission with request code 112.
            if (checkSelfPermission == PermissionChecker.PERMISSION_GRANTED) {
                // The load is bound to the application context, so it keeps running after this
                // dialog is dismissed and the callback does not depend on the fragment.
                val appContext = requireContext().applicationContext
                // asBitmap decodes to a Bitmap for the gallery helper, and a CustomTarget built
                // without a size asks Glide for the image at its original size.
                Glide.with(appContext).asBitmap()
                    .load(scanCodeUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            BitImgUtils.saveImageToGallery(appContext, resource)
                        }

                        // Nothing to release, because the bitmap is not kept after it has been
                        // saved.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                // The toast and dismissal run as soon as the load is issued, before
                // onResourceReady has saved anything.
                Toast.makeText(requireContext(), "专属客服二维码信息已经生成在相册中", Toast.LENGTH_LONG).show()
                dialog?.dismiss()
            } else {
                // The permission result goes to the activity, not to this dialog, which stays
                // open.
                ActivityCompat.requestPermissions(requireActivity(), MANIFEST_PERMISSION, 112)
            }
        }
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        // The width is in pixels: on a 1080-pixel-wide screen the window is 980 pixels wide.
        val screenWidth = WindowUtils.getScreenWidth(requireActivity())
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setLayout(
            screenWidth - 100, WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
