/*
 * Shows the member's coupons as two swipeable tabs, one list per coupon state. onCreate inflates
 * the binding, configures the pager and builds its pages and tab titles through initTab.
 * onCreateView only installs the toolbar and returns the prepared root. Each resume hides the
 * bottom navigation and shows the action bar again.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.databinding.UserCouponFragmentBinding
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.adapters.TabItemAdapter

/**
 * 회원 쿠폰 리스트 화면 ( 사용 가능한 쿠폰, 만료된 쿠폰)
 */
class UserCouponFragment : Fragment() {

    /**
     * Set in onCreate; the binding getter throws if it is read before then.
     */
    private var _binding: UserCouponFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = UserCouponFragmentBinding.inflate(layoutInflater)

        // 상단 액션바 노출, 하단 네비 제거
        (parentFragment?.activity as MainActivity).hideBottomNav()
        (parentFragment?.activity as MainActivity).supportActionBar?.show()

        with(binding.viewpager) {
            this.orientation = ViewPager2.ORIENTATION_HORIZONTAL // 스크롤 설정
            // With only two pages, a limit of 5 keeps both list fragments alive rather than
            // recreating them on swipe.
            this.offscreenPageLimit = 5 // 5개 미리 생성
            this.currentItem = 0
            // Turns off saving of the pager's state, so it is not restored from a saved instance.
            this.isSaveEnabled = false

            val pageTransformer = CompositePageTransformer() // 각 fragment간 간격 지정
            // Adds a 100-pixel gap between neighbouring pages while swiping.
            pageTransformer.addTransformer(MarginPageTransformer(100))
            binding.viewpager.setPageTransformer(pageTransformer)

            binding.viewpager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {})
        }
        initTab()
    }


    /**
     * Repeats the bar setup from onCreate on every resume, so the bars are set again whenever this
     * fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment?.activity as MainActivity).hideBottomNav()
        (parentFragment?.activity as MainActivity).supportActionBar?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.orderCouponToolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        requireActivity().window.statusBarColor = Color.WHITE

        return binding.root
    }

    // Tab ViewPager 관련
    private fun initTab() {
        // List order sets the tab positions: index 0 is built with true, index 1 with false.
        val items = ArrayList<Fragment>() // 각각 인스턴스가 초기화
        items.add(UserCouponListFragment(true))
        items.add(UserCouponListFragment(false))

        // Titles are matched by the same index, so position 0 gets NOT_USE_COUPON and position 1
        // gets EXPIRE_COUPON. The !! requires an attached context, which is present when this runs
        // from onCreate.
        val tabTitles = context?.let {
            arrayOf(it.getString(R.string.NOT_USE_COUPON), it.getString(R.string.EXPIRE_COUPON))
        }!!

        binding.viewpager.adapter = TabItemAdapter(this, items)

        // attach links the tab layout to the pager, so the tab count follows the adapter's item
        // count and tapping a tab or swiping keeps both in step.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }
}
