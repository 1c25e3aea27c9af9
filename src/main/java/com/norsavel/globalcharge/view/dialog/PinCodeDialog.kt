/*
 * Shows a pin code in a dialog, lets the user copy it, and, once carrier USSD data arrives through
 * the observed live data, offers a way to redeem the code by phone dial or text message. onCreate
 * inflates the binding before onCreateView fills it in, and onStart sizes the window after the
 * view exists. The listeners read the four constructor arguments, which only the primary
 * constructor supplies. Clicks start dial or SMS intents through the given fragment's activity, or
 * navigate to a guide screen.
 */
package com.norsavel.globalcharge.view.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.databinding.DialogPinCodeBinding
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.vo.CarrierUssdInfoVO
import com.norsavel.globalcharge.util.WindowUtils
import com.norsavel.globalcharge.view.fragments.news.ImageTextGuildFragmentDirections
import java.text.MessageFormat
import org.apache.commons.lang3.StringUtils

class PinCodeDialog(private val pinCode: String?,private val country: Country?,private val carrierUssdInfo: MutableLiveData<CarrierUssdInfoVO>?,private val fragment: Fragment?) : DialogFragment() {
    constructor() : this(null, null, null, null) {

    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val width = requireActivity().let {
            WindowUtils.getScreenWidth(it)
        }
        window!!.apply {
            setGravity(Gravity.CENTER)
            // Width is the screen width minus 100 pixels, so a 1080-pixel screen gives a 980-pixel
            // dialog with a margin on each side. The height follows the content.
            setLayout((width-100), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: DialogPinCodeBinding
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.pinCodeInfo.text = pinCode
        binding.pinCodeCopy.setOnClickListener{
            val clipboard: ClipboardManager =
                fragment!!.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("pinCode", pinCode)
            clipboard.setPrimaryClip(clip)
            // The toast appears only up to API 32. Newer Android versions show their own clipboard
            // confirmation.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
            }
        }
        // Each emission rewrites the text and binds the listeners again. Inside let, it is the
        // live data itself, so the current value is read through it.value.
        carrierUssdInfo!!.observe(viewLifecycleOwner) {
            carrierUssdInfo.let {
                binding.pinCodeAutoLayout.visibility = View.VISIBLE
                var tips: String
                val ussdInfo = it.value
                if (ussdInfo != null) {
                    tips = ussdInfo.remark
                    // A dial code wins over an SMS number. If both are blank, the redeem row is
                    // hidden, while its click listener is still set and matches neither branch.
                    if(StringUtils.isNoneBlank(ussdInfo.phoneUssdCode)) {
                        binding.textView3.text = "拨号兑换";
                    } else if (StringUtils.isNoneBlank(ussdInfo.smsUssdPhone)) {
                        val imgID = fragment!!.resources.getIdentifier("baseline_phone_24", "drawable", fragment.requireContext().packageName)
                        binding.pinCodeAction.setImageResource(imgID)
                        binding.textView3.text = "短信兑换";
                    } else {
                        binding.pinCodePhone.visibility = View.GONE
                        binding.pinCodeTitleLine4.visibility = View.GONE
                    }
                    binding.pinCodePhone.setOnClickListener {
                        if(StringUtils.isNoneBlank(ussdInfo.phoneUssdCode)) {
                            // For a dial code *123* and pin 4567, the encoded text is
                            // *123*4567%23. Encoding the hash keeps the URI parser from treating
                            // it as a fragment.
                            val uriString = "tel:" + Uri.encode(ussdInfo.phoneUssdCode + pinCode + "#")
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.setData(Uri.parse(uriString))
                            fragment!!.requireActivity().startActivity(intent)
                        } else if (StringUtils.isNoneBlank(ussdInfo.smsUssdPhone)) {
                            val uriString = "smsto:" + Uri.encode(ussdInfo.smsUssdPhone)
                            val intent = Intent(Intent.ACTION_SENDTO)
                            intent.setData(Uri.parse(uriString))
                            // The sms_body extra fills the message with the pin, so the user only
                            // has to send it.
                            intent.putExtra("sms_body", pinCode);
                            fragment!!.requireActivity().startActivity(intent)
                        }
                    }
                    if(ussdInfo.pinStudyNewsId != null) {
                        binding.pinStudyButton.visibility = View.VISIBLE
                        binding.pinStudyButton.setOnClickListener {
                            // The dialog closes before navigation, so it does not stay over the
                            // guide screen.
                            this.getDialog()!!.dismiss()
                            val action = ImageTextGuildFragmentDirections.actionNavigationToImageTextGuildFragment(ussdInfo.pinStudyNewsId)
                            findNavController().navigate(action)
                        }
                    }
                } else {
                    // With no USSD data, a fallback string from resources explains that there is
                    // no redemption method, and the redeem row is hidden.
                    tips = requireContext().resources.getString(R.string.no_exchange_measure)
                    binding.pinCodePhone.visibility = View.GONE
                    binding.pinCodeTitleLine4.visibility = View.GONE
                }
                // The VAT note is added after the USSD remark or the fallback text, with the
                // country name and tax value formatted into the resource pattern.
                if (country!!.tax) {
                    tips += MessageFormat.format(requireContext().getString(R.string.order_detail_vat_tips), country.cname, country.taxValue)
                }
                binding.pinCodeExchange.text = tips
            }
        }
        binding.pinCodeClose.setOnClickListener{
            this.getDialog()?.dismiss()
        }

        return binding.root;
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Inflating here, before onCreateView runs, lets the binding getter work there. The
        // inflater comes from the fragment itself, not from the container.
        _binding = DialogPinCodeBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

    }
}
