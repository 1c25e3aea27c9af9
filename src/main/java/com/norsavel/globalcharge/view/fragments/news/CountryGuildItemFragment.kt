/*
 * Shows one country's guide as a two-column grid of news items. onCreate inflates the binding,
 * gets the news and country services from the application, and sets the toolbar title from the
 * country name. It also starts a coroutine that loads the country's news into a LiveData and turns
 * failures into shared error codes. onCreateView observes that LiveData and rebuilds the adapter
 * and span lookup each time a non-empty list arrives. A counter in the activity-scoped view model
 * keeps the loading flag on while any counted request is still running.
 */
package com.norsavel.globalcharge.view.fragments.news

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.CountryGuideItemFragmentBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.News
import com.norsavel.globalcharge.service.CountryService
import com.norsavel.globalcharge.service.NewsService
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.adapters.CountryItemGuideAdapter
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CountryGuildItemFragment : Fragment() {
    lateinit var newsService: NewsService
    private var _binding: CountryGuideItemFragmentBinding? = null
    private lateinit var countryService: CountryService
    /**
     * Scoped to the activity, so loading, counter and error are shared with other fragments of
     * that activity.
     */
    private val globalViewModel: GlobalViewModel by viewModels(ownerProducer = { requireActivity() })
    private val newsList = MutableLiveData<List<News>>()

    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated here rather than in onCreateView, which only returns this binding's root.
        _binding = CountryGuideItemFragmentBinding.inflate(layoutInflater)

        // requireParentFragment throws unless this fragment is hosted as a child fragment.
        newsService = (requireParentFragment().requireActivity().application as MyApplication).newsService
        countryService = (requireParentFragment().requireActivity().application as MyApplication).countryService

        val countryCode = CountryGuildItemFragmentArgs.fromBundle(requireArguments()).countryCode
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Only the first of overlapping requests turns loading on. For example, with two
                // requests the counter goes 0→1 and posts true, then 1→2 and posts nothing.
                if(globalViewModel.counter.get() == 0) globalViewModel.loading.postValue(true)
                globalViewModel.counter.incrementAndGet()
                // The posted list reaches the observer registered in onCreateView.
                newsList.postValue(newsService.getNewsByCountry(countryCode))
            } catch (io: IOException) {
                // ConnectException is a SocketException, so it has to be tested first or it would
                // map to UNKNOWN_HOST.
                when (io) {
                    is ConnectException -> globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                    is SocketException, is UnknownHostException -> globalViewModel.error.postValue(
                        ConstantFault.UNKNOWN_HOST
                    )
                    else -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                }
            } catch (business: BusinessException) {
                // Only the two login codes become errors. Any other business fault is rethrown
                // after finally has run.
                when (business.fault.code) {
                    "JU401" -> globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                    "JU402" -> globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                    else -> throw business
                }

            } finally {
                // Runs on success, caught failure and rethrow alike. With two requests the counter
                // goes 2→1 and loading stays on, then 1→0 and loading is posted false.
                if(globalViewModel.counter.decrementAndGet() == 0) globalViewModel.loading.postValue(false)
            }

        }

        // A null country leaves the title as the suffix alone.
        val country = countryService.getCountry(countryCode)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.countryGuideToolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = "${country?.cname ?: ""}攻略"

        // The white status bar is set together with content fitted inside the system bars.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        requireActivity().window.statusBarColor=Color.WHITE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tied to viewLifecycleOwner, so the observer is removed with the view. A null or empty
        // list keeps the current adapter.
        newsList.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                // sortedBy is stable, so items of equal type keep their fetched order.
                val sortedNews = it.sortedBy { news -> news.type }
                val adapter = CountryItemGuideAdapter(this, sortedNews)
                binding.newsList.adapter = adapter
                val gridLayoutManager = GridLayoutManager(requireActivity(), 2)
                // Items of view type 0 take the full row, the rest share it
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Reads the adapter attached at layout time, so the cast expects the
                        // adapter set above.
                        return when ((binding.newsList.adapter as CountryItemGuideAdapter).getItemViewType(position)) {
                            0 -> 2
                            else -> 1
                        }
                    }
                }
                binding.newsList.layoutManager = gridLayoutManager
            }

        }
        return binding.root
    }

    /**
     * Runs on every resume, so the bottom nav is hidden and the action bar shown again after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment?.activity as MainActivity).hideBottomNav()

        (parentFragment?.activity as MainActivity).supportActionBar?.show()


    }

}
