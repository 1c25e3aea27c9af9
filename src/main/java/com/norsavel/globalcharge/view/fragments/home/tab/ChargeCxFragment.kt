/*
 * Shows the USSD codes of the chosen carrier as a list tab, fetching them when the tab resumes
 * with a country and carrier set and no codes loaded yet. The carrier view model holds the list as
 * LiveData; the view observes it and gives non-empty lists to the adapter. The activity-scoped
 * global view model carries a counter of loads in flight, a loading flag and an error channel, so
 * overlapping loads share one spinner and one error stream.
 */
package com.norsavel.globalcharge.view.fragments.home.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.ChargeCxFragmentBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.view.adapters.CarrierUssdCodeAdapter
import com.norsavel.globalcharge.viewmodel.CarrierViewModel
import com.norsavel.globalcharge.viewmodel.CarrierViewModelFactory
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ChargeCxFragment(viewModel: ChargeViewModel? = null): Fragment() {
    // The tab that the framework re-creates has no arguments; it takes its host screen's.
    private val chargeViewModel by lazy { viewModel ?: hostChargeViewModel() }

    /**
     * Scoped to this fragment, so a loaded list outlives configuration changes and the onResume
     * check skips a refetch; the factory gets the application's carrier service and this fragment.
     */
    private val mCarrierViewModel: CarrierViewModel by viewModels {
        val carrierService = (requireActivity().application as MyApplication).carrierService
        CarrierViewModelFactory(carrierService, this)
    }

    /**
     * Scoped to the activity, so every fragment that reads it this way shares the same counter,
     * loading flag and error stream.
     */
    private val globalViewModel: GlobalViewModel by viewModels(ownerProducer = { requireActivity() })

    private lateinit var mBinding: ChargeCxFragmentBinding
    private val binding: ChargeCxFragmentBinding
        get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated once here rather than in onCreateView, so every view creation returns the same
        // root; binding must not be read before onCreate.
        mBinding = ChargeCxFragmentBinding.inflate(layoutInflater)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.cxUssdList.layoutManager = LinearLayoutManager(requireActivity())
        val adapter = CarrierUssdCodeAdapter(this)
        binding.cxUssdList.adapter = adapter
        // Null or empty emissions are ignored, so the adapter keeps the rows it already has.
        mCarrierViewModel.carrierUssdInfoList.observe(viewLifecycleOwner){
            if (it != null && it.isNotEmpty()) {
                adapter.productList(it)
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Load the USSD codes only once a carrier is chosen and nothing is loaded yet
        if (chargeViewModel.currentCountry.value != null &&
            chargeViewModel.currencyCarrier.value != null &&
            mCarrierViewModel.carrierUssdInfoList.value.isNullOrEmpty()) {

            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    // Only the first overlapping load shows the spinner: with the counter at 0 it
                    // posts true and counts to 1; a second load sees 1 and only counts to 2.
                    if (globalViewModel.counter.get() == 0) {
                        globalViewModel.loading.postValue(true)
                    }
                    globalViewModel.counter.incrementAndGet()
                    mCarrierViewModel.getCarrierUssdInfo(chargeViewModel.currencyCarrier.value!!)
                } catch (e: IOException) {
                    // ConnectException is a subclass of SocketException, so it has to be tested
                    // first or it would be reported as an unknown host.
                    if (e is ConnectException) {
                        globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                    } else if (e is SocketException || e is UnknownHostException) {
                        globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                    } else {
                        globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                    }
                } catch (e: BusinessException) {
                    // Only these two codes become errors; any other business fault is rethrown
                    // from the coroutine after the finally block runs.
                    when (e.fault.code) {
                        "JU402" -> globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                        "JU401" -> globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                        else -> throw e
                    }
                } finally {
                    // Runs on success and on failure so the counter goes back down; only the load
                    // that brings it to 0 hides the spinner.
                    if (globalViewModel.counter.decrementAndGet() == 0) {
                        globalViewModel.loading.postValue(false)
                    }
                }
            }
        }
    }
}
