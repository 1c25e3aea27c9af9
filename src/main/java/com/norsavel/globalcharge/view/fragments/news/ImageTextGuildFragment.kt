/*
 * Loads one image-and-text news item and renders it as a horizontally paged image carousel with a
 * page counter, indicator, title and body text. onCreate inflates the binding and starts a
 * coroutine that fetches the item through the news service and posts it into a LiveData, which the
 * view observer from onCreateView passes to imageTextUI. The shared view model's counter, loading
 * and error values report request progress and map failures to fault constants. imageTextUI can
 * also be called with a non-blank country code, and then it coordinates swipes with a parent
 * HomeFragment so that paging passes to the parent at the carousel's ends.
 */
package com.norsavel.globalcharge.view.fragments.news

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.ImageTextGuideFragmentBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.dto.NewsDTO
import com.norsavel.globalcharge.service.NewsService
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.adapters.CarouselImageAdapter
import com.norsavel.globalcharge.view.fragments.home.HomeFragment
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils

class ImageTextGuildFragment : Fragment() {
    /**
     * Scoped to the activity, so the request counter, loading flag and error value are shared with
     * the activity and any fragment that uses the same scope.
     */
    private val globalViewModel: GlobalViewModel by viewModels({ requireActivity() })
    private val newsDTO: MutableLiveData<NewsDTO> = MutableLiveData()
    private var _binding: ImageTextGuideFragmentBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    lateinit var newsService: NewsService

    companion object {
        @SuppressLint("SetTextI18n")
        fun imageTextUI(
            binding: ImageTextGuideFragmentBinding,
            newsDTO: NewsDTO,
            fragment: Fragment,
            countryCode: String?
        ) {
            binding.newsLayout.visibility = View.VISIBLE
            val newsImageSet = newsDTO.imageTextNews.newsImageSet
            // With a country code, the count is one higher than the image list. With 3 images the
            // counter reads up to "4/4", and the last index checked in the touch listener below is
            // 3.
            val curNum = if (StringUtils.isNoneBlank(countryCode)) {
                newsImageSet.size + 1
            } else {
                newsImageSet.size
            }
            binding.itemImageRecyclerView.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps up to five pages built on each side of the current one.
            binding.itemImageRecyclerView.offscreenPageLimit = 5
            binding.itemImageRecyclerView.adapter = CarouselImageAdapter(
                fragment,
                countryCode,
                (fragment.requireActivity().application as MyApplication).wxapi,
                newsImageSet
            )
            // Stops the parent pager from taking swipes so they reach the carousel. The cast
            // throws if the parent is not a HomeFragment.
            if (StringUtils.isNoneBlank(countryCode)) {
                val homeFragment = fragment.parentFragment as HomeFragment
                homeFragment.setViewPageUserInputEnabled(false)
            }
            binding.itemImageRecyclerView.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    binding.indicator.curIndex = position
                    // Position is zero-based, so position 0 of 3 pages shows "1/3".
                    binding.imageIndex.text = "${position + 1}/${curNum}"
                }
            })

            // Captured by the touch listener so ACTION_DOWN and the later ACTION_UP share the
            // start point.
            var startX = 0f
            if (StringUtils.isNoneBlank(countryCode)) {
                // A swipe past the first or last image hands paging back to the parent HomeFragment
                binding.itemImageRecyclerView.getChildAt(0).setOnTouchListener { _, event ->
                    val selectItem = binding.itemImageRecyclerView.currentItem
                    // Swipes are only tracked on the first page and the extra last page.
                    if (selectItem == 0 || selectItem == newsImageSet.size) {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                startX = event.x
                            }
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                val endX = event.x
                                val offset = endX - startX
                                // The threshold is 200 in touch x units. For example, down at 100
                                // and up at 350 gives 250, which on page 0 re-enables the parent's
                                // paging to the left.
                                if (offset > 200) {
                                    if (selectItem == 0 && fragment.parentFragment is HomeFragment) {
                                        val homeFragment = fragment.parentFragment as HomeFragment
                                        homeFragment.setViewPageUserInputEnabled(
                                            true,
                                            left = true
                                        )
                                    }
                                } else if (offset < -200) {
                                    if (selectItem == newsImageSet.size && fragment.parentFragment is HomeFragment) {
                                        val homeFragment = fragment.parentFragment as HomeFragment
                                        homeFragment.setViewPageUserInputEnabled(
                                            true,
                                            right = true
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Returning false leaves the event unconsumed, so the inner RecyclerView still
                    // scrolls normally.
                    false
                }
            }

            // The indicator total uses the same count as the "n/total" text.
            binding.indicator.totalCount = curNum
            binding.newsTitle.text = newsDTO.news.title
            binding.newsContent.text = newsDTO.imageTextNews.content
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here, before any view exists, so the fetch can start at once and
        // onCreateView returns this same root.
        _binding = ImageTextGuideFragmentBinding.inflate(layoutInflater)

        // Requires a parent fragment and its activity; both calls throw if they are missing.
        newsService = (requireParentFragment().requireActivity().application as MyApplication).newsService
        val newId = ImageTextGuildFragmentArgs.fromBundle(requireArguments()).newId
        // Runs on the main thread. postValue is still used for the LiveData updates.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The first pending request turns the loading indicator on
                if (globalViewModel.counter.get() == 0) {
                    globalViewModel.loading.postValue(true)
                }
                // Incremented after the zero check, so only the first concurrent request posts
                // loading = true.
                globalViewModel.counter.incrementAndGet()

                val news = newsService.getNews(newId)
                // Delivered to the observer registered in onCreateView once a view lifecycle is
                // active.
                newsDTO.postValue(news)
            } catch (e: IOException) {
                // ConnectException is a subclass of SocketException, so it must be matched first
                // or it would be reported as UNKNOWN_HOST.
                when (e) {
                    is ConnectException -> globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                    is SocketException, is UnknownHostException -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                    else -> {
                        globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                    }
                }
            } catch (e: BusinessException) {
                // Any fault code other than the two listed is rethrown, and the finally block
                // still decrements the counter.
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
                // The last finished request turns the loading indicator off
                if (globalViewModel.counter.decrementAndGet() == 0) {
                    globalViewModel.loading.postValue(false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The observer is bound to the view lifecycle and reads the current value. It passes a
        // null country code, so the parent swipe handling is skipped.
        newsDTO.observe(viewLifecycleOwner) {
            if (newsDTO.value != null) {
                imageTextUI(binding, newsDTO.value!!, this, null)
            }
        }
        return binding.root
    }

    override fun onResume() {
        // Runs each time the fragment resumes: it hides the bottom navigation and shows the action
        // bar through the hosting MainActivity.
        super.onResume()
        (parentFragment?.activity as MainActivity).hideBottomNav()
        (parentFragment?.activity as MainActivity).supportActionBar?.show()
    }
}
