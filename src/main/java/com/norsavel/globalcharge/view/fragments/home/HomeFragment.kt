/*
 * Runs the home screen of a top-up flow. The layout and the country, carrier and phone dialogs are
 * built once in onCreate, against a ChargeViewModel scoped to the activity. Clicks and focus
 * changes go to one shared HomeFragmentEvent. In onCreateView, observers turn that view model's
 * LiveData into view changes: country, carrier, phone number, dialog flags and pre-order results.
 * A carrier change rebuilds the ViewPager2 tabs from the carrier's flags, while a country change
 * resets the form to two placeholder tabs. Startup data loads only when the view model is not yet
 * initialised and a network transport is present.
 */
package com.norsavel.globalcharge.view.fragments.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norsavel.globalcharge.MobileNavigationDirections
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.DialogAlertBinding
import com.norsavel.globalcharge.databinding.DialogNetworkErrorBinding
import com.norsavel.globalcharge.databinding.FragmentHomeBinding
import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.CountryAlertConfig
import com.norsavel.globalcharge.service.CountryService
import com.norsavel.globalcharge.util.WindowUtils
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.adapters.TabItemAdapter
import com.norsavel.globalcharge.view.dialog.ConfirmOrderDialog
import com.norsavel.globalcharge.view.dialog.InputPhoneDialog
import com.norsavel.globalcharge.view.dialog.SelectedCarrierDialog
import com.norsavel.globalcharge.view.dialog.SelectedCountryDialog
import com.norsavel.globalcharge.view.dialog.WaitOrderDialog
import com.norsavel.globalcharge.view.event.HomeFragmentEvent
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeCxFragment
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeDgFragment
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeHfFragment
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeLlFragment
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeNullFragment
import com.norsavel.globalcharge.view.fragments.home.tab.ChargePostpaidFragment
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeTcFragment
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.norsavel.globalcharge.viewmodel.viewModelFactory
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking

class HomeFragment : Fragment() {

    /**
     * Inflated in onCreate instead of onCreateView, so every onCreateView call for this fragment
     * instance returns the same root. InputPhoneDialog also gets this binding.
     */
    private lateinit var _binding: FragmentHomeBinding

    private val binding get() = _binding

    /**
     * Stays 0 in the shown code; initViewPage2 uses it as the starting page.
     */
    private var tabIndex = 0

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Scoped to the activity, so the tab pages and dialogs that receive this instance share its
     * state with other users of that activity scope.
     */
    internal val chargeViewModel by viewModels<ChargeViewModel>({ requireActivity() }) { viewModelFactory }

    private val globalViewModel by viewModels<GlobalViewModel>({ requireActivity() })

    private val orderService get() = (requireActivity().application as MyApplication).orderService

    internal val userService get() = (requireActivity().application as MyApplication).userService

    /**
     * Assigned in onCreate; later uses dereference it with !!, so they depend on onCreate having
     * run first.
     */
    internal var countryService: CountryService? = null

    private lateinit var selectCountryDialog: SelectedCountryDialog
    /**
     * Each AtomicBoolean guards its dialog. getAndSet(true) lets only the first true emission call
     * show, and the hide branch clears the guard so the dialog can open again.
     */
    private val selectCountryDialogAtom = AtomicBoolean(false)

    private lateinit var selectCarrierDialog: SelectedCarrierDialog
    private val selectCarrierDialogAtom = AtomicBoolean(false)

    private lateinit var inputPhoneDialog: InputPhoneDialog
    private val inputPhoneDialogAtom = AtomicBoolean(false)

    /**
     * Null means no alert has arrived for the current country. countryAlertConfigDisplay keeps one
     * config from being shown twice until a country change clears both.
     */
    private val countryAlertConfigLive = MutableLiveData<CountryAlertConfig?>()
    private var countryAlertConfigDisplay = false

    /**
     * Once true, the batch top-up alert in the userCurrentState observer can no longer open for
     * this fragment instance.
     */
    private val batchAlert = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = FragmentHomeBinding.inflate(layoutInflater)

        // Reached through the parent fragment, so this fragment must be nested in another
        // fragment, or requireParentFragment throws.
        countryService = (requireParentFragment().requireActivity().application as MyApplication).countryService

        selectCountryDialog = SelectedCountryDialog(this, chargeViewModel)

        selectCarrierDialog = SelectedCarrierDialog(this, chargeViewModel)

        inputPhoneDialog = InputPhoneDialog(
            binding,
            this,
            countryService,
            (requireActivity().application as MyApplication).carrierService,
            chargeViewModel,
            globalViewModel,
            userService
        )

        // One listener instance handles clicks on the country button, both text views and the
        // phone field, plus the phone field's focus changes.
        val event = HomeFragmentEvent(chargeViewModel, this)
        binding.countryButton.setOnClickListener(event)
        binding.selectedCountryText.setOnClickListener(event)
        binding.selectedCarrierText.setOnClickListener(event)
        binding.phoneNumberEditText.onFocusChangeListener = event
        binding.phoneNumberEditText.setOnClickListener(event)

        // Must run before any refreshTab call, because it installs the first adapter and
        // TabLayoutMediator that later rebuilds detach and replace.
        initViewPage2()

        // A recreated fragment skips the load when the activity-scoped view model already holds
        // its data.
        if (!chargeViewModel.isInit) {
            initData()
        }

        // Blocks until the stored value is read, so batchAlert is settled before any
        // userCurrentState emission reaches its observer.
        runBlocking {
            val config = userService.getUserBatchAlertValue()
            if (config != null) {
                batchAlert.set(true)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (requireActivity() as MainActivity).transparentStatusBar(requireActivity().window)

        // A real change is detected by comparing against contentDescription, which reChangeCountry
        // sets to the shown code. For example, shown "CN" and emitted "CN" skips the reset, but
        // the alert is still fetched again.
        chargeViewModel.currentCountry.observe(viewLifecycleOwner) { country ->
            val value = chargeViewModel.currentCountry.value
            val shownCountryCode = StringBuffer(binding.countryButton.contentDescription).toString()
            if (value != null && value.countryCode != shownCountryCode) {
                reChangeCountry(value)
                globalViewModel.viewModelRequest(true) {
                    chargeViewModel.getCarriers()
                }
                // Clearing both the flag and the value lets the new country's alert appear even if
                // the previous country's alert was already shown.
                countryAlertConfigDisplay = false
                countryAlertConfigLive.value = null
            }
            // Runs on every emission; the result lands in countryAlertConfigLive, whose observer
            // decides whether to show it.
            globalViewModel.viewModelRequestResult(false, countryAlertConfigLive) {
                countryService!!.getCountryAlert(country.countryCode)
            }
        }

        // Comparing with the displayed name keeps a re-emitted, unchanged carrier from rebuilding
        // the tabs.
        chargeViewModel.currencyCarrier.observe(viewLifecycleOwner) { carrier ->
            val shownCarrierName = StringBuffer(binding.selectedCarrierText.text).toString()
            if (carrier != null && carrier.carrierName != shownCarrierName) {
                val value = chargeViewModel.currencyCarrier.value
                binding.selectedCarrierText.text = value?.carrierName
                binding.selectedCarrierText.visibility = View.VISIBLE
                // A carrier emission assumes a country is already selected, since cname is read
                // with !!.
                binding.selectedCountryText.text = chargeViewModel.currentCountry.value!!.cname
                refreshTab(value!!)
            }

            // A null carrier only restores the prompt text and leaves visibility as it is.
            if (carrier == null) {
                binding.selectedCarrierText.text = requireContext().getString(R.string.selected_carrier)
            }
        }

        countryAlertConfigLive.observe(viewLifecycleOwner) {
            if (countryAlertConfigLive.value != null && !countryAlertConfigDisplay) {
                // display country alert
                val dialog = Dialog(requireActivity())
                val b = DialogAlertBinding.inflate(layoutInflater).also {
                    dialog.setContentView(it.root)
                    it.alertTitle.text = countryAlertConfigLive.value!!.title
                    it.content.text =
                        Html.fromHtml(countryAlertConfigLive.value!!.content, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                }
                dialog.window!!.apply {
                    setGravity(Gravity.CENTER)
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // setLayout takes pixels, so a screen width of 1080 gives a 980-wide dialog
                    // with wrap-content height.
                    setLayout(WindowUtils.getScreenWidth(requireActivity()) - 100, WindowManager.LayoutParams.WRAP_CONTENT)
                }
                // With the repeat-hint box ticked, the config is marked invalid and saved through
                // countryService before closing. The other close button only dismisses.
                b.alertClose.setOnClickListener {
                    if (b.checkboxRepeatHint.isChecked) {
                        countryAlertConfigLive.value!!.valid = false
                        countryService!!.updateCountryAlert(countryAlertConfigLive.value!!)
                    }
                    dialog.dismiss()
                }
                b.close.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
                // Set after show, so later emissions of the same config don't reopen the alert.
                countryAlertConfigDisplay = true
            }
        }

        chargeViewModel.run {
            // The flags are read with !!, so they must never hold null. The else branch runs on
            // false, and also on a repeated true while the guard is set. It then dismisses the
            // dialog if it has a live Dialog and clears the guard.
            dialogCountryVisible.observe(viewLifecycleOwner) {
                val value = chargeViewModel.dialogCountryVisible.value!!
                if (value && !selectCountryDialogAtom.getAndSet(true)) {
                    selectCountryDialog.show(parentFragmentManager, "SelectedCountryDialog")
                } else {
                    if (selectCountryDialog.dialog != null) selectCountryDialog.dismiss()
                    selectCountryDialogAtom.set(false)
                }
            }
            dialogCarrierVisible.observe(viewLifecycleOwner) {
                val value = chargeViewModel.dialogCarrierVisible.value!!
                if (value && !selectCarrierDialogAtom.getAndSet(true)) {
                    // The dialog's data is refreshed before it appears, so it matches the current
                    // view model state.
                    selectCarrierDialog.refreshData()
                    selectCarrierDialog.show(parentFragmentManager, "SelectedCarrierDialog")
                } else {
                    if (selectCarrierDialog.dialog != null) selectCarrierDialog.dismiss()
                    selectCarrierDialogAtom.set(false)
                }
            }
            dialogInputPhoneVisible.observe(viewLifecycleOwner) {
                val value = chargeViewModel.dialogInputPhoneVisible.value!!
                if (value && !inputPhoneDialogAtom.getAndSet(true)) {
                    inputPhoneDialog.show(parentFragmentManager, "inputPhoneDialog")
                } else {
                    if (inputPhoneDialog.dialog != null) inputPhoneDialog.dismiss()
                    inputPhoneDialogAtom.set(false)
                }
            }
            // Writes only when the texts differ, so edits that came from the field itself are not
            // pushed back through setText. A null value compares as the string "null", so an empty
            // field still gets setText(null) and stays empty.
            phoneNumber.observe(viewLifecycleOwner) {
                val value = chargeViewModel.phoneNumber.value
                val phoneNumberText = if (value != null) StringBuffer(value) else null
                if (
                    StringBuffer(binding.phoneNumberEditText.text).toString() != phoneNumberText.toString()
                ) {
                    binding.phoneNumberEditText.setText(phoneNumberText)
                }
            }
            preOrder.observe(viewLifecycleOwner) {
                val value = chargeViewModel.preOrder.value
                val selectedProduct = chargeViewModel.product.value
                if (value != null && selectedProduct != null) {
                    // A pending order is offered only when its first entry has paySource "APP" and
                    // the same code as the selected product. Any other pre-order opens the confirm
                    // dialog.
                    if (value.userWaitOrder != null && value.userWaitOrder!!.isNotEmpty() && value.userWaitOrder!![0].paySource == "APP" && value.userWaitOrder!![0].code == chargeViewModel.product.value!!.code) {
                        WaitOrderDialog(
                            value.userWaitOrder!![0],
                            this@HomeFragment,
                            chargeViewModel,
                            globalViewModel,
                            orderService
                        ).show(parentFragmentManager, "waitOrderDialog")
                    } else {
                        confirmOrderDialog()
                    }
                }
            }

            userCurrentState.observe(viewLifecycleOwner) {
                val value = chargeViewModel.userCurrentState.value!!
                // The batch alert needs a proxy user, an unset batchAlert and an uninitialised
                // view model. getAndSet makes it show at most once per fragment instance.
                if (value.proxyUser && !batchAlert.getAndSet(true) && !chargeViewModel.isInit) {
                    // display batch alert
                    val dialog = Dialog(requireActivity())
                    val b = DialogAlertBinding.inflate(layoutInflater).also {
                        dialog.setContentView(it.root)
                        it.alertTitle.text = "温馨提示"
                        it.content.text = Html.fromHtml("亲爱的用户，系统检测到您可能有批量号码充值的需求<font color=\"#FF464A\">（多号码一次性提交充值）</font>，可点击蓝色按钮跳转至批量号码充值页面。操作中遇到任何问题，联系易充通人工客服协助。", Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                    }
                    dialog.window!!.apply {
                        setGravity(Gravity.CENTER)
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        setLayout(WindowUtils.getScreenWidth(requireActivity()) - 100, WindowManager.LayoutParams.WRAP_CONTENT)
                    }
                    // The main button is relabelled so it leads to the batch page instead of
                    // simply closing.
                    b.alertClose.text = "进入批量充值页面"
                    b.alertClose.setOnClickListener {
                        // Ticking the box stores the opt-out, which onCreate reads back to pre-set
                        // batchAlert on later creations.
                        if (b.checkboxRepeatHint.isChecked) {
                            runBlocking {
                                userService.setUserBatchAlertValue()
                            }
                        }
                        dialog.dismiss()
                        val countryCode: String? = (chargeViewModel.currentCountry.value as Country?)?.countryCode
                        val directions = MobileNavigationDirections.actionNavigationToChargeBatchFragment(
                            if (countryCode == null) "CN" else countryCode
                        )
                        findNavController().navigate(directions)
                    }
                    b.close.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Log.e("HomeFragment", "onResume")
        (requireActivity() as MainActivity).showBottomNav()
        ((parentFragment?.activity) as (MainActivity)).supportActionBar?.hide()
        // User state is refreshed only after the initial load has completed.
        if (chargeViewModel.isInit) {
            globalViewModel.viewModelRequest(false) {
                chargeViewModel.userCurrentState()
            }
        }
        // A phone number with no resolved carrier reopens the carrier picker on every resume.
        if (chargeViewModel.phoneNumber.value != null && chargeViewModel.currencyCarrier.value == null) {
            chargeViewModel.dialogCarrierVisible.value = true
        }
    }

    private fun initViewPage2() {
        binding.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // refreshTab builds at most five pages, so a limit of five keeps every tab page created
        // while swiping.
        binding.viewpager.offscreenPageLimit = 5
        binding.viewpager.currentItem = tabIndex
        // Adapters are replaced whenever tabs rebuild, so ViewPager2 does not restore saved
        // adapter state into a new page set.
        binding.viewpager.isSaveEnabled = false
        val mPageTransform = CompositePageTransformer()
        mPageTransform.addTransformer(MarginPageTransformer(100))
        binding.viewpager.setPageTransformer(mPageTransform)
        // Selecting any page re-enables swiping, undoing the lock that setViewPageUserInputEnabled
        // applies at either end.
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.viewpager.isUserInputEnabled = true
            }
        })
        initTab()
    }

    /**
     * Presumably called by tab pages. With three pages at index 2 and right true, swiping is
     * turned off instead of moving. At index 1 it moves to 2, and onPageSelected turns swiping
     * back on.
     */
    fun setViewPageUserInputEnabled(enable: Boolean, left: Boolean = false, right: Boolean = false) {
        binding.viewpager.isUserInputEnabled = enable
        var currentItem: Int = binding.viewpager.currentItem
        if (left) {
            if (currentItem > 0) {
                binding.viewpager.currentItem = currentItem - 1
            } else if (currentItem == 0) {
                binding.viewpager.isUserInputEnabled = false
            }
        }
        // Relies on initViewPage2 having installed an adapter.
        val itemCount = binding.viewpager.adapter!!.itemCount
        if (right) {
            if (currentItem < itemCount - 1) {
                binding.viewpager.currentItem = ++currentItem
            } else if (currentItem == itemCount - 1) {
                binding.viewpager.isUserInputEnabled = false
            }
        }
    }

    /**
     * Tab order is fixed: HF first, then DG or LL, then optional TC, POSTPAID and CX, giving two
     * to five tabs. The text list stays parallel to tabs, so each title is indexed by position.
     */
    private fun refreshTab(carrier: Carrier) {
        val tabs = ArrayList<Fragment>()
        val text = ArrayList<String>()

        tabs.add(ChargeHfFragment(chargeViewModel))
        text.add(requireContext().getString(R.string.HF))

        if (carrier.existExchangeHfToLl) {
            tabs.add(ChargeDgFragment(chargeViewModel))
            text.add(requireContext().getString(R.string.DG))
        } else {
            tabs.add(ChargeLlFragment(chargeViewModel))
            text.add(requireContext().getString(R.string.LL))
        }

        if (carrier.existBundle) {
            tabs.add(ChargeTcFragment(chargeViewModel))
            text.add(requireContext().getString(R.string.TC))
        }

        if (carrier.existPostpaid) {
            tabs.add(ChargePostpaidFragment(chargeViewModel))
            text.add(requireContext().getString(R.string.POSTPAID))
        }

        if (carrier.existQuery) {
            tabs.add(ChargeCxFragment(chargeViewModel))
            text.add(requireContext().getString(R.string.CX))
        }

        // The old mediator is detached before the adapter swap, so it stops syncing tabs against
        // the replaced adapter.
        tabLayoutMediator?.detach()
        binding.viewpager.adapter = TabItemAdapter(this, tabs)
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewpager) { it, position ->
            it.text = text[position]
        }.apply { attach() }
    }

    /**
     * Shows two ChargeNullFragment placeholders titled HF and LL while no carrier is known.
     */
    private fun initTab() {
        val tabs = ArrayList<Fragment>()

        tabs.add(ChargeNullFragment())
        tabs.add(ChargeNullFragment())

        // Throws if the fragment has no context when called.
        val text = context?.let {
            arrayOf(
                it.getString(R.string.HF),
                it.getString(R.string.LL),
            )
        }!!

        tabLayoutMediator?.detach()
        binding.viewpager.adapter = TabItemAdapter(this, tabs)
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewpager) { it, position ->
            it.text = text[position]
        }.apply { attach() }
    }

    private fun reChangeCountry(country: Country) {

        // The flag is looked up as a drawable named by the lowercase code, so "CN" looks for "cn".
        // When none exists, getIdentifier returns 0 and setBackgroundResource(0) removes the
        // background.
        binding.countryButton.setBackgroundResource(
            resources.getIdentifier(
                country.countryCode!!.lowercase(), "drawable", requireContext().packageName
            )
        )

        // Doubles as the record of the shown country, which the currentCountry observer compares
        // against.
        binding.countryButton.contentDescription = country.countryCode

        binding.selectedCountryText.text = resources.getString(R.string.charge_country)
        val drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.baseline_keyboard_arrow_down_24)
        // setCompoundDrawables draws with the bounds as given, unlike the WithIntrinsicBounds
        // variant, so they are set to 48 by 48 here.
        drawable?.setBounds(0, 0, 48, 48)
        binding.selectedCountryText.setCompoundDrawables(null, null, drawable, null)

        // The carrier and phone belong to the previous country, so they are hidden and cleared,
        // and the tabs fall back to placeholders.
        binding.selectedCarrierText.visibility = View.GONE
        binding.phoneNumberEditText.setText(null)
        binding.phoneNumberEditText.hint =
            resources.getString(R.string.input_phone_number) + country.cname + resources.getString(
                R.string.phone_number
            )
        // For example, an areaNumber of 44 shows "+44".
        binding.countryAreaCode.text = "+${country.areaNumber}"

        initTab()
    }

    /**
     * Resets the tabs and the carrier prompt, then asks the view model to resolve the number. Any
     * carrier found arrives through the currencyCarrier observer, which rebuilds the tabs.
     */
    fun detectPhoneCarrier(phoneNumber: String) {
        initTab()
        binding.selectedCarrierText.text = requireContext().getString(R.string.selected_carrier)
        globalViewModel.viewModelRequest(true) {
            chargeViewModel.userInputPhoneTOCarrier(phoneNumber)
        }
    }

    fun cancelSelectCarrier() {
        // Restores the prompt only when the carrier text is hidden, as after a country change, and
        // no carrier is chosen.
        if (binding.selectedCarrierText.visibility != View.VISIBLE && chargeViewModel.currencyCarrier.value == null) {
            binding.selectedCarrierText.visibility = View.VISIBLE
            binding.selectedCarrierText.text = requireContext().getString(R.string.selected_carrier)
        }
    }

    fun confirmOrderDialog() {
        val dialog = ConfirmOrderDialog(this, countryService, chargeViewModel)
        dialog.show(parentFragmentManager, "confirmOrderDialog")
    }

    private fun initData() {
        // When offline, a retry dialog opens instead of loading; the retry runs this check again.
        if (!isOnline(requireContext())) {
            networkErrorDialog()
        } else {
            reloadInitData()
        }
    }

    private fun reloadInitData() {
        globalViewModel.viewModelRequest(true) {
            chargeViewModel.init(requireContext())
        }
    }

    fun networkErrorDialog() {
        val dialog = Dialog(requireActivity())
        val b = DialogNetworkErrorBinding.inflate(layoutInflater)
        // Outside touches can't cancel this dialog and its close button is hidden, so retry is the
        // only exit. Retry can open a new copy of this dialog while still offline.
        dialog.setCanceledOnTouchOutside(false)
        b.close.visibility = View.GONE
        b.alertAction.setOnClickListener {
            dialog.dismiss()
            initData()
        }
        dialog.setContentView(b.root)
        dialog.show()
    }

    /**
     * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport.
     * No active network gives null capabilities, which returns false.
     */
    private fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities != null) {
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                    return true
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                    return true
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                    return true
                }
            }
        }
        return false
    }
}
