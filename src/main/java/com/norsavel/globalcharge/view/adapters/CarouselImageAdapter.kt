/*
 * Shows news images in a RecyclerView carousel, loading each with Glide. When a non-blank country
 * code is given, it adds one extra card at the end with two buttons. getItemCount adds one slot
 * for that card, and getItemViewType marks only the final position as LAST_TYPE, so
 * onCreateViewHolder builds a LastImageHolder for it. onBindViewHolder loads images into ordinary
 * slots. On the trailing card it wires one button to open a customer service chat through the
 * IWXAPI and the other to navigate to a country guide screen.
 */
package com.norsavel.globalcharge.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.norsavel.globalcharge.MobileNavigationDirections
import com.norsavel.globalcharge.databinding.ItemCarouselImageBinding
import com.norsavel.globalcharge.databinding.ItemCarouselLastImageBinding
import com.norsavel.globalcharge.model.entities.NewsImage
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI

import org.apache.commons.lang3.StringUtils

class CarouselImageAdapter (
    private val fragment: Fragment,
    private val countryCode: String?,
    private val api: IWXAPI?,
    private var imageItems: List<NewsImage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; any value other than
     * NORMAL_TYPE inflates the trailing card.
     */
    companion object {
        const val NORMAL_TYPE = 0
        const val LAST_TYPE = 1
    }

    class ViewHolder(view: ItemCarouselImageBinding) :
        RecyclerView.ViewHolder(view.root) {
        val itemImage: ImageView = view.itemImage
    }

    class LastImageHolder(view: ItemCarouselLastImageBinding) :
        RecyclerView.ViewHolder(view.root) {
        val moreNews: MaterialButton = view.moreNews
        val service: MaterialButton = view.service
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == NORMAL_TYPE) {
            ViewHolder(
                ItemCarouselImageBinding.inflate(
                    LayoutInflater.from(
                        fragment.context
                    ), parent, false
                )
            )
        } else {
            LastImageHolder(
                ItemCarouselLastImageBinding.inflate(
                    LayoutInflater.from(
                        fragment.context
                    ), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder) {
            // Only reached for positions below imageItems.size, because the single extra position
            // is always typed LAST_TYPE and bound as a LastImageHolder.
            val image = imageItems[position]
            Glide.with(fragment.requireContext()).load(image.url).into(holder.itemImage)
        } else if(holder is LastImageHolder) {
            holder.service.setOnClickListener {
                // Only open the customer service chat when the installed WeChat supports it
                if(api!!.wxAppSupportAPI >= 671090490) {
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = "YOUR_CORP_ID"
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                    api.sendReq(req)
                }
            }
            holder.moreNews.setOnClickListener {
                // countryCode is non-blank here, because the trailing card exists only when
                // StringUtils.isBlank rejected it in getItemCount and getItemViewType.
                val action =
                    MobileNavigationDirections.actionNavigationToCountryGuildItemFragment(countryCode!!)
                holder.moreNews.findNavController().navigate(action)
            }

        }
    }

    override fun getItemCount(): Int {
        // For example, three images with a non-blank code give 4 items, while a null, empty or
        // whitespace-only code gives 3 and no trailing card.
        return if(StringUtils.isBlank(countryCode)) imageItems.size else imageItems.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 4 items, position 3 is LAST_TYPE and positions 0 to 2 are NORMAL_TYPE; itemCount is
        // read here, so both methods must apply the same blank test.
        return if(!StringUtils.isBlank(countryCode) && position == itemCount - 1) LAST_TYPE else NORMAL_TYPE
    }
}
