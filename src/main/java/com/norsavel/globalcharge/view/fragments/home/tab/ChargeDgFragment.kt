/*
 * Shows a list of exchange products for the current country and carrier, and under it a study news
 * item when one is linked. onResume asks the product view model to load the list while it is still
 * empty, counts the request in the activity-wide loading counter, and maps failures to shared
 * error faults. The list observer fills the adapter and fetches the news once, then draws it. The
 * news is drawn, and paging turned off, only when the parent fragment is a HomeFragment.
 */
package com.norsavel.globalcharge.view.fragments.home.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.ChargeDgFragmentBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.dto.NewsDTO
import com.norsavel.globalcharge.service.NewsService
import com.norsavel.globalcharge.view.adapters.ExchangeProductAdapter
import com.norsavel.globalcharge.view.fragments.home.HomeFragment
import com.norsavel.globalcharge.view.fragments.news.ImageTextGuildFragment
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.norsavel.globalcharge.viewmodel.ProductViewModel
import com.norsavel.globalcharge.viewmodel.ProductViewModelFactory

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class ChargeDgFragment(viewModel: ChargeViewModel? = null) : Fragment() {
    // The tab that the framework re-creates has no arguments; it takes its host screen's.
    private val chargeViewModel by lazy { viewModel ?: hostChargeViewModel() }


    /**
     * Inflated in onCreate, not onCreateView, so every view creation of this fragment instance
     * returns the same view tree.
     */
    private lateinit var mBinding: ChargeDgFragmentBinding
    val binding get() = mBinding

    /**
     * Scoped to this fragment, so a loaded exchange list outlives view re-creation, and onResume
     * skips the request while it holds items.
     */
    val mProductViewModel: ProductViewModel by viewModels {
        ProductViewModelFactory((requireActivity().application as MyApplication).productService, this)
    }

    /**
     * Scoped to the activity, so the loading counter and the error value are shared with other
     * fragments of the same activity.
     */
    private val globalViewModel: GlobalViewModel by viewModels(ownerProducer = { requireActivity() })

    lateinit var newsService: NewsService

    /**
     * Stays null until a news call succeeds; both the fetch guard in the observer and
     * showStudyNews test it.
     */
    private var newsDTO: NewsDTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ChargeDgFragmentBinding.inflate(layoutInflater)

        // Reached through the parent fragment, so requireParentFragment throws when this fragment
        // is not nested in another.
        newsService = (requireParentFragment().requireActivity().application as MyApplication).newsService

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // initialize the recycler view with a linear layout manager, and an adapter
        binding.dgProductList.layoutManager = LinearLayoutManager(requireActivity())
        val exchangeProductAdapter = ExchangeProductAdapter(this)
        binding.dgProductList.adapter = exchangeProductAdapter

        // A null or empty list is ignored, and the adapter keeps whatever it showed before.
        mProductViewModel.exchange.observe(viewLifecycleOwner) { exchangeProductDTOList ->
            if (!exchangeProductDTOList.isNullOrEmpty()) {
                exchangeProductAdapter.productList(exchangeProductDTOList)

                // Fetch the study news only while it has not been loaded yet
                if (chargeViewModel.currencyCarrier.value?.llStudyNewsId != null && newsDTO == null) {
                    // Bound to the view lifecycle, so the fetch is cancelled when the view is
                    // destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            newsDTO =
                                chargeViewModel.currencyCarrier.value?.llStudyNewsId?.let {
                                    newsService.getNews(it)
                                }
                        } catch (e: IOException) {
                            // The news stays null and is requested again with the next list.
                        } catch (e: BusinessException) {
                            // The news stays null and is requested again with the next list.
                        }
                        // Runs after the suspend call returns, so the news appears as soon as it
                        // arrives; the call below covers a news item that is already loaded.
                        showStudyNews()
                    }
                }

                showStudyNews()
            }
        }
        return binding.root
    }

    /**
     * Expects currentCountry to hold a value whenever the news is loaded, because its country code
     * is read with a non-null assertion.
     */
    private fun showStudyNews() {
        // Only when the news is loaded, init
        if (newsDTO != null && parentFragment is HomeFragment) {
            binding.dgHint.text = requireContext().getString(R.string.dg_study_tips)

            // News ui
            ImageTextGuildFragment.imageTextUI(
                binding.studyLayout,
                newsDTO!!,
                this,
                chargeViewModel.currentCountry.value!!.countryCode
            )
        }
    }

    /**
     * Runs on every return to this tab, so a list that failed to load is requested again.
     */
    override fun onResume() {
        super.onResume()

        if (chargeViewModel.currentCountry.value != null && chargeViewModel.currencyCarrier.value != null) {
            if (mProductViewModel.exchange.value.isNullOrEmpty()) {
                // The counter turns the loading flag on only for the first of overlapping requests
                // and off only after the last. For example, with two requests it goes 0 to 1 (post
                // true) and then 1 to 2; as they finish it goes 2 to 1 and then 1 to 0 (post
                // false).
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        if (globalViewModel.counter.get() == 0) globalViewModel.loading.postValue(true)
                        globalViewModel.counter.incrementAndGet()
                        // Both values were checked non-null above and are read again here.
                        mProductViewModel.getExchangeProduct(
                            chargeViewModel.currentCountry.value!!,
                            chargeViewModel.currencyCarrier.value!!
                        )
                    } catch (e: IOException) {
                        // Map the I/O failure to the matching error fault
                        if (e is ConnectException) {
                            globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                        } else if (e is SocketException || e is UnknownHostException) {
                            globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                        } else {
                            globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                        }
                    } catch (e: BusinessException) {
                        // Only these two fault codes become shared errors; any other
                        // BusinessException is rethrown after the finally block has run.
                        when (e.fault.code) {
                            "JU402" -> {
                                globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                            }
                            "JU401" -> {
                                globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                            }
                            else -> throw e
                        }
                    } finally {
                        // Runs on success and on every failure, so each increment above is matched
                        // by one decrement.
                        if (globalViewModel.counter.decrementAndGet() == 0)
                            globalViewModel.loading.postValue(false)
                    }
                }
            }
        }

        // Disable swipe only if the news is displayed on the page.
        if (newsDTO != null && parentFragment is HomeFragment) {
            (parentFragment as HomeFragment).setViewPageUserInputEnabled(false)
        }
    }
}
