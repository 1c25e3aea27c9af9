/*
 * Renders a list of News items in two layouts, chosen per position by getItemViewType. ARTICLE
 * items use the article row with a description, and every other type uses the image-and-text row.
 * getItemViewType and onCreateViewHolder must agree on the codes 0 and 1, and onBindViewHolder
 * then fills whichever holder class was created. Tapping an article only shows a toast, while
 * tapping an image-text item navigates to its detail screen by news id.
 */
package com.norsavel.globalcharge.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norsavel.globalcharge.databinding.ItemArticleGuideBinding
import com.norsavel.globalcharge.databinding.ItemImageTextGuideBinding
import com.norsavel.globalcharge.model.entities.News
import com.norsavel.globalcharge.model.entities.NewsType
import com.norsavel.globalcharge.view.fragments.news.CountryGuildItemFragmentDirections

class CountryItemGuideAdapter(
    private val fragment: Fragment,
    private var newsDTOs: List<News>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ArticleHolder(view: ItemArticleGuideBinding) :
        RecyclerView.ViewHolder(view.root) {
        val title: TextView = view.title
        val coverImage: ImageView = view.coverImage
        val description: TextView = view.description
        val author: TextView = view.author
    }

    class ImageTextHolder(view: ItemImageTextGuideBinding) :
        RecyclerView.ViewHolder(view.root) {
        val coverImage: ImageView = view.coverImage
        val title: TextView = view.title
        val author: TextView = view.author
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only code 0 gets the article layout, and any other view type falls through to the
        // image-text layout.
        return when (viewType) {
            0 -> {
                val binding =
                    ItemArticleGuideBinding.inflate(
                        LayoutInflater.from(fragment.context),
                        parent,
                        false
                    )
                ArticleHolder(binding)
            }
            else -> {
                val binding =
                    ItemImageTextGuideBinding.inflate(
                        LayoutInflater.from(fragment.context),
                        parent,
                        false
                    )
                ImageTextHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val news: News = newsDTOs[position]
        when (holder) {
            is ArticleHolder -> {
                holder.title.text = news.title
                // Glide loads the cover image asynchronously into the reused ImageView, using the
                // fragment's context.
                Glide.with(fragment.requireContext()).load(news.coverImage)
                    .into(holder.coverImage)
                holder.description.text = news.description
                holder.author.text = news.author
                holder.itemView.setOnClickListener {
                    // Articles are not opened in the app; the toast asks the user to update the
                    // app to view them.
                    Toast.makeText(fragment.requireContext(), "请更新app版本查看", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            is ImageTextHolder -> {
                holder.title.text = news.title
                Glide.with(fragment.requireContext()).load(news.coverImage)
                    .into(holder.coverImage)
                holder.author.text = news.author
                holder.itemView.setOnClickListener {
                    // The generated navigation action carries only news.id, not the News object,
                    // so the target screen receives just the id.
                    val directions =
                        CountryGuildItemFragmentDirections
                            .actionCountryGuildItemFragmentToImageTextGuildFragment(news.id)
                    holder.itemView.findNavController().navigate(directions)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return newsDTOs.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any type other than NewsType.ARTICLE maps to 1 and therefore to the image-text layout.
        return if (NewsType.ARTICLE == newsDTOs[position].type) 0 else 1
    }
}
