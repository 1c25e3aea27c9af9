/*
 * Hosts the batch top-up screen, where the user picks a country and carrier, enters a list of
 * phone numbers and then confirms an order. The fragment writes user actions into ChargeViewModel
 * as LiveData posts and reacts to them in observers registered in onCreateView. Those observers
 * open dialogs, rebuild the tab pager and start network loads. Each load runs in a coroutine that
 * shares a reference counter in GlobalViewModel, so one loading indicator covers overlapping
 * requests. The binding is inflated in onCreate, so listeners and the pager are set up before
 * onCreateView returns the same root view.
 */
package com.norsavel.globalcharge.view.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.ChargeBatchFragmentBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.service.CountryService
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.adapters.TabItemAdapter
import com.norsavel.globalcharge.view.dialog.ConfirmOrderDialog
import com.norsavel.globalcharge.view.dialog.InputPhoneBatchDialog
import com.norsavel.globalcharge.view.dialog.InputPhoneBatchFinishedDialog
import com.norsavel.globalcharge.view.dialog.SelectedCarrierDialog
import com.norsavel.globalcharge.view.dialog.SelectedCountryDialog
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeCxFragment
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeDgFragment
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeHfFragment
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeLlFragment
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeNullFragment
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeTcFragment
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.norsavel.globalcharge.viewmodel.viewModelFactory
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils

class ChargeBatchFragment : Fragment(), View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Scoped to the activity, so its loading flag, counter and error LiveData are shared with
     * other screens of that activity.
     */
    private val globalViewModel: GlobalViewModel by viewModels({ requireActivity() })
    private lateinit var _binding: ChargeBatchFragmentBinding
    private val binding get() = _binding

    private lateinit var countryService: CountryService
    private lateinit var selectCountryDialog: SelectedCountryDialog
    private lateinit var selectCarrierDialog: SelectedCarrierDialog

    /**
     * Only read once, as the first page shown when the pager is set up; nothing here changes it.
     */
    private var tabIndex = 0
    /**
     * Kept so the previous mediator can be detached before a new one is bound to the same
     * TabLayout and ViewPager2.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Set while the country dialog is shown, so repeated true posts do not call show() on the same
     * dialog instance twice.
     */
    private val selectCountryDialogAtom = AtomicBoolean(false)
    private val selectCarrierDialogAtom = AtomicBoolean(false)
    private val inputPhoneDialogAtom = AtomicBoolean(false)

    internal val chargeViewModel: ChargeViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here rather than in onCreateView, because the listeners and pager below need
        // the views now; onCreateView just returns this root.
        _binding = ChargeBatchFragmentBinding.inflate(layoutInflater)
        // 获取通过safe传递进入的参数country-code
        countryService = (requireParentFragment().requireActivity().application as MyApplication).countryService
        val countryCode = ChargeBatchFragmentArgs.fromBundle(requireArguments()).countryCode
        // A blank or missing argument falls back to the country code "CN".
        val country = countryService.getCountry(if (StringUtils.isBlank(countryCode)) "CN" else countryCode)

        // Posted, not set, so the currentCountry observer added in onCreateView runs once the view
        // lifecycle is active and loads that country's carriers.
        chargeViewModel.currentCountry.postValue(country)
        selectCountryDialog = SelectedCountryDialog(this, chargeViewModel)
        selectCarrierDialog = SelectedCarrierDialog(this, chargeViewModel)

        binding.countryButton.setOnClickListener(this)
        binding.selectedCountryText.setOnClickListener(this)
        binding.selectedCarrierText.setOnClickListener(this)
        binding.phoneNumberEditText.onFocusChangeListener = this
        binding.phoneNumberEditText.setOnClickListener(this)

        // Loads the country list. The counter is reference counted: the first request shows the
        // loading indicator and the last one to finish hides it. For example, with two overlapping
        // loads the counter goes 0→1 (shown), 1→2, then 2→1 with no change, then 1→0 (hidden).
        GlobalScope.launch(Dispatchers.Main) {
            try {
                if (globalViewModel.counter.get() == 0) {
                    globalViewModel.loading.postValue(true)
                }
                globalViewModel.counter.incrementAndGet()
                chargeViewModel.initCountries(requireContext())
            } catch (e: IOException) {
                if (e is ConnectException) {
                    globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                } else if (e is SocketException || e is UnknownHostException) {
                    globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                } else {
                    globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                }
            } catch (e: BusinessException) {
                // Only codes "JU402" and "JU401" are turned into faults here; any other
                // BusinessException is rethrown out of the coroutine after the finally block runs.
                when (e.fault.code) {
                    "JU402" -> {
                        globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                    }

                    "JU401" -> {
                        globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                    }

                    else -> {
                        throw e
                    }
                }
            } finally {
                // Runs on success and on failure, so the counter always goes back down and the
                // indicator can be hidden.
                if (globalViewModel.counter.decrementAndGet() == 0) {
                    globalViewModel.loading.postValue(false)
                }
            }
        }

        initViewPage2()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        chargeViewModel.currentCountry.observe(viewLifecycleOwner) {
            val country = chargeViewModel.currentCountry.value
            // The button's contentDescription holds the code of the country last applied by
            // reChangeCountry. Comparing against it means posting the same country again does not
            // reset the screen or reload carriers.
            val contentDescription = StringBuffer(binding.countryButton.contentDescription).toString()
            if (null != country && country.countryCode != contentDescription) {
                reChangeCountry(country)
                // Same loading and error pattern as in onCreate, here fetching the carriers of the
                // newly chosen country.
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        if (globalViewModel.counter.get() == 0) {
                            globalViewModel.loading.postValue(true)
                        }
                        globalViewModel.counter.incrementAndGet()
                        chargeViewModel.getCarriers()
                    } catch (e: IOException) {
                        if (e is ConnectException) {
                            globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                        } else if (e is SocketException || e is UnknownHostException) {
                            globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                        } else {
                            globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                        }
                    } catch (e: BusinessException) {
                        when (e.fault.code) {
                            "JU402" -> {
                                globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                            }

                            "JU401" -> {
                                globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                            }
                            else -> {
                                throw e
                            }
                        }
                    } finally {
                        if (globalViewModel.counter.decrementAndGet() == 0) {
                            globalViewModel.loading.postValue(false)
                        }
                    }
                }
            }
        }

        chargeViewModel.currencyCarrier.observe(viewLifecycleOwner) {carrier ->
            val selectedCarrierText =
                StringBuffer(binding.selectedCarrierText.text).toString()
            // Rebuilds the tabs only when the carrier name differs from the text already shown.
            // This assumes currentCountry has been set, which onCreate does.
            if (null != carrier && carrier.carrierName != selectedCarrierText) {
                val currencyCarrier = chargeViewModel.currencyCarrier.value
                binding.selectedCarrierText.text = currencyCarrier?.carrierName
                binding.selectedCarrierText.visibility = View.VISIBLE
                binding.selectedCountryText.text = chargeViewModel.currentCountry.value!!.cname
                refreshTab(currencyCarrier!!)
            }
            // A null carrier, such as after a reset, puts the placeholder prompt back in the
            // carrier text.
            if (null == carrier) {
                binding.selectedCarrierText.text = requireContext().getString(R.string.selected_carrier)
            }
        }

        chargeViewModel.dialogCountryVisible.observe(viewLifecycleOwner) {
            val dialogVisible = chargeViewModel.dialogCountryVisible.value!!
            // getAndSet opens the dialog only on the change from false to true. Any other value
            // dismisses the dialog if it has a window and clears the flag, so the next true opens
            // it again.
            if (dialogVisible && !selectCountryDialogAtom.getAndSet(true)) {
                selectCountryDialog.show(
                    parentFragmentManager,
                    "SelectedCountryDialog"
                )
            } else {
                if (selectCountryDialog.dialog != null) {
                    selectCountryDialog.dismiss()
                }
                selectCountryDialogAtom.set(false)
            }
        }

        chargeViewModel.dialogCarrierVisible.observe(viewLifecycleOwner) {
            val dialogVisible = chargeViewModel.dialogCarrierVisible.value!!
            if (dialogVisible && !selectCarrierDialogAtom.getAndSet(true)) {
                // The carrier list is refreshed before each show, so it reflects the current
                // country's carriers.
                selectCarrierDialog.refreshData()
                selectCarrierDialog.show(
                    parentFragmentManager,
                    "SelectedCarrierDialog"
                )
            } else {
                if (selectCarrierDialog.dialog != null) {
                    selectCarrierDialog.dismiss()
                }
                selectCarrierDialogAtom.set(false)
            }
        }

        chargeViewModel.dialogInputPhoneVisible.observe(viewLifecycleOwner) {
            val dialogVisible = chargeViewModel.dialogInputPhoneVisible.value!!
            // A new input dialog is created for each opening and receives the current country. A
            // false post only clears the flag; nothing here dismisses the dialog.
            if (dialogVisible && !inputPhoneDialogAtom.getAndSet(true)) {
                val inputPhoneBatchDialog =
                    InputPhoneBatchDialog(
                        this,
                        chargeViewModel,
                        null,
                        chargeViewModel.currentCountry.value
                    )
                inputPhoneBatchDialog.show(
                    parentFragmentManager,
                    "inputPhoneBatchDialog"
                )
            } else {
                inputPhoneDialogAtom.set(false)
            }
        }

        chargeViewModel.batchPhoneNumbers.observe(viewLifecycleOwner) {
            // Adds up the count of every batch entry. For example, counts 3 and 2 give 5 and the
            // text "共计5个号码(点击查看详情)". A null or empty list leaves the field unchanged.
            val batchPhoneNumbers = chargeViewModel.batchPhoneNumbers.value?.map { it.count }?.sum()
            if (null != batchPhoneNumbers && batchPhoneNumbers > 0) {
                binding.phoneNumberEditText.setText(
                    "共计" + batchPhoneNumbers + "个号码(点击查看详情)"
                )
            }
        }

        chargeViewModel.preOrder.observe(viewLifecycleOwner) {
            val preOrder = chargeViewModel.preOrder.value
            val product = chargeViewModel.product.value
            // The confirm dialog opens only once both a pre-order and a product are present.
            if (null != preOrder && null != product) {
                confirmOrderDialog()
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (parentFragment?.activity as MainActivity).hideBottomNav()
        with((parentFragment?.activity as MainActivity).supportActionBar) {
            this?.hide()
        }
    }

    private fun confirmOrderDialog() {
        ConfirmOrderDialog(
            this, countryService, chargeViewModel
        ).show(
            parentFragmentManager,
            "confirmOrderDialog"
        )
    }

    /**
     * Resets the screen for a new country. It clears the chosen carrier text, the entered numbers
     * and the batch list, and shows placeholder tabs until carrier data arrives.
     */
    private fun reChangeCountry(country: Country) {
        // The flag drawable is looked up by the lower-cased country code, so "US" uses a drawable
        // named "us". If no drawable has that name, getIdentifier returns 0, which leaves the
        // button with no background.
        binding.countryButton.setBackgroundResource(
            resources.getIdentifier(
                country.countryCode.lowercase(Locale.ROOT),
                "drawable",
                requireContext().packageName
            )
        )
        // Records the applied country, which the currentCountry observer compares against to skip
        // repeat updates.
        binding.countryButton.contentDescription = country.countryCode
        binding.selectedCountryText.text = resources.getString(R.string.charge_country)
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.baseline_keyboard_arrow_down_24
        )
        // setCompoundDrawables needs explicit bounds. Here they are a fixed 48 by 48 pixels with
        // the arrow at the end of the text.
        drawable?.setBounds(0, 0, 48, 48)
        binding.selectedCountryText.setCompoundDrawables(null, null, drawable, null)
        binding.selectedCarrierText.visibility = View.GONE
        binding.phoneNumberEditText.setText(null)
        binding.phoneNumberEditText.hint =
            resources.getString(R.string.input_phone_number) + country.cname + resources.getString(
                R.string.phone_number
            )
        binding.countryAreaCode.text = "+" + country.areaNumber
        // Clearing the batch list makes the next tap on the phone field open the input dialog
        // instead of the finished list.
        chargeViewModel.batchPhoneNumbers.postValue(null)
        initTab()
    }

    private fun initViewPage2() {
        binding.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps up to five pages around the current one, which covers every tab refreshTab can
        // create.
        binding.viewpager.offscreenPageLimit = 5
        binding.viewpager.currentItem = tabIndex
        // The pager's state is not saved or restored, because its adapter is rebuilt from
        // ViewModel data whenever the country or carrier changes.
        binding.viewpager.isSaveEnabled = false

        val compositePageTransformer = CompositePageTransformer()
        // Adds 100 pixels of space between pages while swiping.
        compositePageTransformer.addTransformer(MarginPageTransformer(100))
        binding.viewpager.setPageTransformer(compositePageTransformer)
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        initTab()
    }

    /**
     * Builds the tabs for the chosen carrier. The HF tab is always present; DG replaces LL when
     * the carrier can exchange HF to LL; TC and CX are added when the carrier has bundles or
     * queries. This gives 2 to 4 tabs, for example HF, LL, TC for a carrier with bundles but no
     * queries.
     */
    private fun refreshTab(carrier: Carrier) {
        val fragmentList = ArrayList<Fragment>()
        // Titles are added in step with fragmentList, so titles[position] names the fragment at
        // the same position.
        val titles = ArrayList<String>()

        fragmentList.add(ChargeHfFragment(chargeViewModel))
        titles.add(requireContext().getString(R.string.HF))

        if (carrier.existExchangeHfToLl) {
            fragmentList.add(ChargeDgFragment(chargeViewModel))
            titles.add(requireContext().getString(R.string.DG))
        } else {
            fragmentList.add(ChargeLlFragment(chargeViewModel))
            titles.add(requireContext().getString(R.string.LL))
        }

        if (carrier.existBundle) {
            fragmentList.add(ChargeTcFragment(chargeViewModel))
            titles.add(requireContext().getString(R.string.TC))
        }

        if (carrier.existQuery) {
            fragmentList.add(ChargeCxFragment(chargeViewModel))
            titles.add(requireContext().getString(R.string.CX))
        }

        binding.viewpager.adapter = TabItemAdapter(this, fragmentList)
        // The old mediator is detached before a new one is attached, so tab titles come only from
        // the new adapter.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = titles[position]
        }
        tabLayoutMediator?.attach()
    }

    /**
     * Shows two empty pages titled HF and LL until a carrier is known. It requires the fragment to
     * be attached, because a null context makes the !! throw.
     */
    private fun initTab() {
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(ChargeNullFragment())
        fragmentList.add(ChargeNullFragment())
        val titles = context?.let { arrayOf(it.getString(R.string.HF), it.getString(R.string.LL)) }!!
        binding.viewpager.adapter = TabItemAdapter(this, fragmentList)
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = titles[position]
        }
        tabLayoutMediator?.attach()
    }

    /**
     * Resolves the carrier from a typed number only while no carrier is selected. It first resets
     * the tabs and the carrier prompt, then asks the ViewModel with the same loading and error
     * handling as the other loads.
     */
    fun detectPhoneCarrier(phoneNumber: String) {
        if (chargeViewModel.currencyCarrier.value == null) {
            initTab()
            binding.selectedCarrierText.text = requireContext().getString(R.string.selected_carrier)
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    if (globalViewModel.counter.get() == 0) {
                        globalViewModel.loading.postValue(true)
                    }
                    globalViewModel.counter.incrementAndGet()
                    chargeViewModel.userInputPhoneTOCarrier(phoneNumber)
                } catch (e: IOException) {
                    if (e is ConnectException) {
                        globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                    } else if (e is SocketException || e is UnknownHostException) {
                        globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                    } else {
                        globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                    }
                } catch (e: BusinessException) {
                    when (e.fault.code) {
                        "JU402" -> {
                            globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                        }

                        "JU401" -> {
                            globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                        }

                        else -> {
                            throw e
                        }
                    }
                } finally {
                    if (globalViewModel.counter.decrementAndGet() == 0) {
                        globalViewModel.loading.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Restores the carrier prompt when the carrier text is hidden (as reChangeCountry leaves it)
     * and no carrier is selected.
     */
    fun cancelSelectCarrier() {
        if (binding.selectedCarrierText.visibility != View.VISIBLE && chargeViewModel.currencyCarrier.value == null) {
            binding.selectedCarrierText.visibility = View.VISIBLE
            binding.selectedCarrierText.text = requireContext().getString(R.string.selected_carrier)
        }
    }

    /**
     * Clicks only post visibility flags or open a dialog; the observers in onCreateView do the
     * actual showing.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.country_button, R.id.selected_country_text -> {
                chargeViewModel.dialogCountryVisible.postValue(true)
            }

            R.id.selected_carrier_text -> {
                chargeViewModel.dialogCarrierVisible.postValue(true)
            }

            R.id.phone_number_edit_text -> {
                // A batch list that is not null means numbers were already entered, so the tap
                // shows that list; otherwise it asks for the input dialog.
                if (chargeViewModel.batchPhoneNumbers.value != null) {
                    // 切换成输入列表界面
                    InputPhoneBatchFinishedDialog(
                        this,
                        chargeViewModel,
                        null,
                        chargeViewModel.currentCountry.value
                    ).show(
                        parentFragmentManager,
                        "inputPhoneBatchFinishedDialog"
                    )
                } else {
                    // 显示输入界面
                    chargeViewModel.dialogInputPhoneVisible.postValue(true)
                }
            }
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Giving the phone field focus opens the input dialog too. The atomic flag keeps the
        // dialog from opening twice when a click and a focus change arrive together.
        if (hasFocus) {
            chargeViewModel.dialogInputPhoneVisible.postValue(true)
        }
    }
}
