/*
 * Shows a phone-number entry window laid over the home screen's number header, checks the typed
 * number against the current country's length limits, and passes an accepted number to the shared
 * ChargeViewModel and HomeFragment for carrier detection. onCreate inflates the binding and wires
 * the Enter key and list filtering. onCreateView builds the saved-number list from the view
 * model's records. onStart places the window over the header, copies its country button, area code
 * and hint, and installs the touch and click handlers. An outside tap or Enter runs
 * phoneNumberRegex before updatePhoneNumber, and clearing history goes through UserService under
 * the loading counter in GlobalViewModel.
 */
package com.norsavel.globalcharge.view.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.R
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsavel.globalcharge.databinding.DialogInputPhoneBinding
import com.norsavel.globalcharge.databinding.FragmentHomeBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.service.CarrierService
import com.norsavel.globalcharge.service.CountryService
import com.norsavel.globalcharge.service.UserService
import com.norsavel.globalcharge.view.adapters.UserMsisdnRecordAdapter
import com.norsavel.globalcharge.view.fragments.home.HomeFragment
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.text.MessageFormat

/**
 * Every dependency is nullable so the no-argument constructor can exist, yet the lifecycle methods
 * dereference most of them with !!, so only an instance built with real arguments can work.
 */
class InputPhoneDialog(
    private val homeBinding: FragmentHomeBinding?,
    private val homeFragment: HomeFragment?,
    private val countryService: CountryService?,
    private val carrierService: CarrierService?,
    private val chargeViewModel: ChargeViewModel?,
    private val globalViewModel: GlobalViewModel?,
    val userService: UserService?
) : DialogFragment(), View.OnTouchListener {

    /**
     * Builds an instance with every dependency null; onCreate dismisses it at once when
     * savedInstanceState is non-null.
     */
    constructor() : this(null, null, null, null, null, null, null)

    /**
     * Assigned in onCreate, so onCreateView and onStart depend on onCreate having run first;
     * reading binding earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: DialogInputPhoneBinding
    val binding: DialogInputPhoneBinding
        get() = _binding

    /**
     * Stays null when the view model has no record list, which is why every use goes through a
     * safe call.
     */
    private var adapter: UserMsisdnRecordAdapter? = null

    /**
     * Runs each time the dialog becomes visible, so header state is copied again on every showing.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window
        // Width matches the home header; homeBinding must be non-null or this throws.
        window!!.setLayout(this.homeBinding!!.linearHead.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.TOP or Gravity.START)
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        window.setWindowAnimations(R.style.Base_Animation_AppCompat_Dialog)
        val attr = window.attributes
        val x = this.homeBinding.linearHead.x.toInt()
        // The status-bar inset is subtracted from the header's y, with 30 used when insets are
        // unavailable; for example, a header at y=120 with a 40-pixel inset gives 80.
        val y = this.homeBinding.linearHead.y.toInt() -
                (ViewCompat.getRootWindowInsets(this.homeFragment!!.requireActivity().window.decorView)
                ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 30)
        attr?.x = x
        attr?.y = y
        window.attributes = attr
        binding.dialogCountryButton.background = this.homeBinding.countryButton.background
        binding.dialogCountryAreaCode.text = homeBinding.countryAreaCode.text
        binding.dialogPhoneNumberEditText.hint = homeBinding.phoneNumberEditText.hint
        // The current field text is copied, with the cursor put at its end, only when autoFill is
        // false.
        if (this.chargeViewModel!!.autoFill.value == false) {
            binding.dialogPhoneNumberEditText.setText(homeBinding.phoneNumberEditText.text)
            binding.dialogPhoneNumberEditText.setSelection(homeBinding.phoneNumberEditText.text.length)
        }
        binding.dialogPhoneNumberEditText.isFocusable = true
        binding.dialogPhoneNumberEditText.isFocusableInTouchMode = true
        binding.dialogPhoneNumberEditText.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // A touch that reaches the window's decor view closes the dialog on ACTION_DOWN through
        // updatePhoneNumber when the number passes. A failing number returns false after
        // phoneNumberRegex has shown its toast, leaving the dialog open. Blank text counts as
        // valid, so it closes the dialog without changes.
        window.decorView.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (phoneNumberRegex(binding.dialogPhoneNumberEditText.text?.toString())) {
                    updatePhoneNumber()
                } else {
                    return@setOnTouchListener false
                }
            }
            true
        }
        binding.dialogPhoneNumberEditText.setOnTouchListener(this)
        // Switches to the country picker only through the two LiveData flags; the observers of
        // those flags do the showing and hiding.
        binding.dialogCountryButton.setOnClickListener { _: View? ->
            chargeViewModel?.dialogInputPhoneVisible?.postValue(false)
            chargeViewModel?.dialogCountryVisible?.postValue(true)
        }
        // Asks for confirmation before the whole record history is removed on the server.
        binding.msisdnAllDelete.setOnClickListener {
            val builder = AlertDialog.Builder(this.requireContext())
            builder.setMessage("清空历史记录")
                .setPositiveButton("确定") { _, _ ->
                    val globalViewModel = this.globalViewModel!!
                    GlobalScope.launch(Dispatchers.Main) {
                        // The counter tracks running requests; loading is shown while any is in flight
                        try {
                            if (globalViewModel.counter.get() == 0) {
                                globalViewModel.loading.postValue(true)
                            }
                            globalViewModel.counter.incrementAndGet()
                            userService!!.removeAllUserMsisdnRecord()
                            // The local list is emptied only after the removal succeeded.
                            this@InputPhoneDialog.adapter?.deleteAll()
                        } catch (e: IOException) {
                            when (e) {
                                is ConnectException -> globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                                is SocketException, is UnknownHostException -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                                else -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                            }
                        } catch (e: BusinessException) {
                            // Only the two token and login codes are mapped to errors. Any other
                            // business code is rethrown after the finally block has brought the
                            // counter back down.
                            when (e.fault.code) {
                                "JU402" -> globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                                "JU401" -> globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                                else -> throw e
                            }
                        } finally {
                            if (globalViewModel.counter.decrementAndGet() == 0) {
                                globalViewModel.loading.postValue(false)
                            }
                        }
                    }
                }
                .setNegativeButton("取消") { _, _ -> }
            val create = builder.create()
            create.show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here rather than in onCreateView, so onCreateView only reads it.
        _binding = DialogInputPhoneBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // Enter is acted on at ACTION_UP. Unlike an outside tap, an invalid number leaves the
        // dialog open. Returning false lets the key go on to default handling.
        dialog!!.setOnKeyListener { _: DialogInterface?, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && KeyEvent.ACTION_UP == event.action) {
                Log.i("dialog", "号码输入完毕进行查询运营商信息")
                if (phoneNumberRegex(binding.dialogPhoneNumberEditText.text.toString())) {
                    updatePhoneNumber()
                }
            }
            false
        }
        binding.dialogPhoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Blank text restores the full record list, and any other text filters it by what has
            // been typed.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    adapter?.resetViewHolder()
                } else {
                    adapter?.filterViewHolder(s)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.userPhoneRecodeList.layoutManager = LinearLayoutManager(requireContext())
        val userMsisdnRecords = this.chargeViewModel!!.userMsisdnRecords.value
        if (userMsisdnRecords != null) {
            // The adapter gets this dialog and every service, so taps on a saved record can act
            // without going through this class.
            adapter = UserMsisdnRecordAdapter(
                this.homeFragment!!,
                this,
                chargeViewModel,
                globalViewModel!!,
                countryService!!,
                carrierService!!,
                this.userService!!,
                userMsisdnRecords
            )
        } else {
            adapter = null
        }
        binding.userPhoneRecodeList.adapter = adapter
        // The clear-all button is shown only when there is at least one record.
        if (this.chargeViewModel!!.userMsisdnRecords.value != null && this.chargeViewModel!!.userMsisdnRecords.value!!.isNotEmpty()) {
            binding.msisdnAllDelete.visibility = View.VISIBLE
        } else {
            binding.msisdnAllDelete.visibility = View.GONE
        }
        return binding.root
    }


    /**
     * Hides the dialog first in every case, even for blank input. The view model and carrier
     * lookup are updated only when the text differs from the stored number; for example, stored
     * "123" and typed "123" only hides the dialog.
     */
    private fun updatePhoneNumber() {
        val phoneNumber = this.chargeViewModel!!.phoneNumber.value
        val dialogPhoneNumber = binding.dialogPhoneNumberEditText.text.toString()
        this.chargeViewModel.dialogInputPhoneVisible.postValue(false)
        if (StringUtils.isBlank(dialogPhoneNumber)) {
            return
        }
        if (dialogPhoneNumber != phoneNumber) {
            this.chargeViewModel.phoneNumber.postValue(dialogPhoneNumber)
            // Marks the number as entered by hand, which stops onStart from skipping the copy of
            // the header text next time.
            this.chargeViewModel.autoFill.postValue(false)
            // Passes the field text directly because the postValue above is applied later, so the
            // view model may still hold the old number.
            this.homeFragment!!.detectPhoneCarrier(binding.dialogPhoneNumberEditText.text.toString())
        }
    }

    /**
     * Blank input returns true without a toast. Otherwise the area code is removed only if the
     * number starts with it and is at least area-code length plus minLength, then a leading
     * preNumber is removed. The rest must fit between minLength and maxLength. Example with
     * areaNumber "86" and limits 11 to 11: "8613812345678" strips to 11 digits and passes. "86123"
     * is shorter than 13, so all five digits are checked and the PHONE_NUMBER_LOW toast shows.
     */
    private fun phoneNumberRegex(phoneNumber: String?): Boolean {
        if (phoneNumber.isNullOrBlank()) {
            return true
        }
        val country = this.chargeViewModel!!.currentCountry.value
        val areaCode = country!!.areaNumber
        var substring: String
        val minLength = country.minLength
        val maxLength = country.maxLength
        if (phoneNumber.length >= areaCode.length + minLength && phoneNumber.startsWith(areaCode)) {
            substring = phoneNumber.substring(areaCode.length)
        } else {
            substring = phoneNumber
        }
        if (country.preNumber != null && substring.startsWith(country.preNumber!!)) {
            substring = substring.substring(country.preNumber!!.length)
        }
        var valid = true
        // The too-long check comes first, so a number gets at most one toast, with the broken
        // limit put into the message.
        if (substring.length > maxLength) {
            Toast.makeText(
                this.homeFragment!!.context,
                MessageFormat.format(ConstantFault.PHONE_NUMBER_HIGH.message, maxLength.toString()),
                Toast.LENGTH_LONG
            ).show()
            valid = false
        } else if (substring.length < minLength) {
            Toast.makeText(
                this.homeFragment!!.context,
                MessageFormat.format(ConstantFault.PHONE_NUMBER_LOW.message, minLength.toString()),
                Toast.LENGTH_LONG
            ).show()
            valid = false
        }
        return valid
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == binding.dialogPhoneNumberEditText.id) {
            if (event.action == MotionEvent.ACTION_UP) {
                // 获取删除图标的实际宽度
                val drawable =
                    ContextCompat.getDrawable(requireContext(), com.norsavel.globalcharge.R.drawable.baseline_backspace_24)
                // The margin comes from dialogLinearHead's layout params and is 0 when they carry
                // no margins. For example, a 600-pixel field, a 48-pixel icon and a 16-pixel
                // margin clear the text for a release at x of 536 or more.
                val margin = (binding.dialogLinearHead.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                // A release at or past the view width minus the icon width and the head's right
                // margin clears the field and consumes the event.
                if (event.x >= v.width - drawable!!.intrinsicWidth - margin) {
                    binding.dialogPhoneNumberEditText.setText(null)
                    return true
                }
            }
        }
        // Touches outside the icon band are not consumed, so the EditText still places the cursor
        // and opens the keyboard as usual.
        return false
    }
}
