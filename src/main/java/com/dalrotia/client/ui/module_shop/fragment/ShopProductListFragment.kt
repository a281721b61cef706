/*
 * Shows one shop's products in two panes: categories on the left, and on the right the products of
 * the selected category, with sort headers and paged loading. The fragment arguments supply the
 * shop detail and an optional preselected category. initView marks the first category, takes the
 * first receive way from a comma-separated string and asks the presenter for the first page. Every
 * request reads curProductCategoryId and curReceiveWay, so both must be set before
 * updateDateByReceiveWay, productSort or onLoadMore runs. Results come back through
 * getShopProductList into circleTree, and a blocking loading popup stays up until dissMissLoad is
 * called.
 */
package com.dalrotia.client.ui.module_shop.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.OneShopCategoryEntity
import com.brineno.guanhuaiclient.entity.OneShopDetailEntity
import com.brineno.guanhuaiclient.entity.SchoolInfoEntity
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.dalrotia.client.ext.NO_TOP_LIMIT
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.ItemShopProductListBinding
import com.dalrotia.client.databinding.ShopProductListFragmentBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_shop.popup.ProductSelectRulePopup
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class ShopProductListFragment : BaseFragment<ShopProductListPresenter, ShopProductListFragmentBinding>(), ShopProductListView, OnRefreshLoadMoreListener {
    var mShopDetailEntity: OneShopDetailEntity? = null
    /**
     * When false, the next price-header tap sends sort code 3; when true, it sends 4. Codes 0 and
     * 5 set it back to false.
     */
    private var priceSortState = false
    var schoolList: SchoolInfoEntity? = null
    /**
     * Starts as "1". initView replaces it from the shop detail, and updateReceiveWay replaces it
     * later.
     */
    private var curReceiveWay = "1"
    /**
     * Stays 0 until initView or updateCategoryId picks a category. Every product-list request
     * sends it.
     */
    var curProductCategoryId = 0
    /**
     * If this is non-empty, initView loads through updateCategoryId instead of doing the default
     * load.
     */
    private var selectCategoryId: String? = ""
    /**
     * convert reads this to sum, for each product, the quantity already in the cart.
     */
    var cartList = arrayListOf<AddCartEntity>()

    override fun initVariable() {
        // Read under the key "shop_date".
        mShopDetailEntity =
            arguments?.getParcelable("shop_date")

        selectCategoryId = arguments?.getString("category_id")
    }

    override fun loadData() {

    }

    /**
     * Saves the new receive way and reloads the first page at once for the current category.
     */
    fun updateReceiveWay(mReceiveWay: String) {
        curReceiveWay = mReceiveWay
        updateDateByReceiveWay()
    }

    /**
     * The list is always replaced, but rows are only rebound when isRefresh is true. Otherwise the
     * new counts appear when rows are next bound.
     */
    fun updateCart(isRefresh: Boolean, list: ArrayList<AddCartEntity>) {
        cartList = list
        if (isRefresh) {
            mRightAdapter.notifyDataSetChanged()
        }
    }

    /**
     * toInt throws for non-numeric input. If no category matches, nothing is selected and no
     * request is sent, so in initView no first page loads.
     */
    fun updateCategoryId(categoryId: String) {
        if (!mShopCategoryList.isNullOrEmpty()) {
            for (model in mShopCategoryList) {
                if (model.id == categoryId.toInt()) {
                    clearLeftSelectState()
                    // Safe to unwrap here because the id has just matched categoryId.toInt().
                    curProductCategoryId = model.id!!
                    model.select = true
                    updateDateByReceiveWay()
                    mLeftAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    override fun initView() {
        binding.apply {
            root.background = ColorDrawable(Color.parseColor("#EFEFEF"))
            srl.setOnRefreshLoadMoreListener(this@ShopProductListFragment)
            // Only load-more is used, and onRefresh does nothing.
            srl.setEnableRefresh(false)

            rvCategory.adapter = mLeftAdapter
            rvProduct.adapter = mRightAdapter

            if (mShopDetailEntity != null) {
                // If productClass is null or empty, no category is marked and curProductCategoryId
                // stays 0.
                if (!mShopDetailEntity!!.productClass.isNullOrEmpty()) {
                    mShopDetailEntity!!.productClass[0].select = true
                    mShopCategoryList.addAll(mShopDetailEntity!!.productClass)
                    mLeftAdapter.setList(mShopCategoryList)
                    curProductCategoryId = mShopDetailEntity!!.productClass[0].id ?: 0
                }

                val mReceiveWay = mShopDetailEntity!!.shopDetails?.receiveWay
                if (!mReceiveWay.isNullOrEmpty()) {
                    // For example, a receive way of "2,1" sets curReceiveWay to "2".
                    curReceiveWay = if (mReceiveWay.contains(",")) {
                        mReceiveWay.split(",")[0]
                    } else {
                        mReceiveWay
                    }
                }

                if (selectCategoryId.isNullOrEmpty()) {
                    updateDateByReceiveWay()
                } else {
                    updateCategoryId(selectCategoryId!!)
                }
            }

            normalSort.clickNoRepeat {
                productSort(0)
            }

            saleSort.clickNoRepeat {
                productSort(5)
            }

            // This header and priceSort share one toggle, so taps on either alternate codes 3 and
            // 4.
            layoutSort.clickNoRepeat {
                //价格排序
                if (!priceSortState) {
                    priceSortState = true
                    productSort(3)
                } else {
                    priceSortState = false
                    productSort(4)
                }
            }

            priceSort.clickNoRepeat {
                //价格排序
                if (!priceSortState) {
                    priceSortState = true
                    productSort(3)
                } else {
                    priceSortState = false
                    productSort(4)
                }
            }
        }

    }

    /**
     * Resets every header colour and arrow icon, then highlights the chosen sort. Codes 0 and 5
     * also reset the price toggle, so the next price tap starts with 3. The request always asks
     * for a first page, not a load-more page.
     */
    private fun productSort(sort: Int) {
        binding.apply {
            normalSort.setTextColor(Color.parseColor("#666666"))
            saleSort.setTextColor(Color.parseColor("#666666"))
            priceSort.setTextColor(Color.parseColor("#666666"))

            sortUp.rotation = 180F
            sortUp.setImageResource(R.drawable.sort_img_black)
            sortDown.setImageResource(R.drawable.sort_img_black)

            when (sort) {
                0 -> {
                    priceSortState = false
                    normalSort.setTextColor(Color.parseColor("#fe6404"))
                }

                5 -> {
                    priceSortState = false
                    saleSort.setTextColor(Color.parseColor("#fe6404"))
                }

                3 -> {
                    priceSort.setTextColor(Color.parseColor("#fe6404"))
                    sortUp.setImageResource(R.drawable.sort_img_orange)
                    sortDown.setImageResource(R.drawable.sort_img_black)
                }

                4 -> {
                    priceSort.setTextColor(Color.parseColor("#fe6404"))
                    sortUp.rotation = 180F
                    sortUp.setImageResource(R.drawable.sort_img_black)
                    sortDown.setImageResource(R.drawable.sort_img_orange)
                }
            }

            showPopupLoading()
            mPresenter?.getShopProductList(curProductCategoryId, curReceiveWay, false, sort)
        }
    }


    /**
     * Holds the products from all pages loaded so far, and is cleared when a first page arrives.
     */
    private val circleTree = arrayListOf<ShopProductEntity>()
    /**
     * Stops whichever indicator is running. A non-empty first page replaces the list. A non-empty
     * later page is appended, and if it is shorter than appPageSize (say 7 items with a page size
     * of 10) no-more-data is set. An empty first page clears the list and shows the empty layout.
     * An empty later page only sets no-more-data.
     */
    override fun getShopProductList(isLoadMore: Boolean, data: ArrayList<ShopProductEntity>) {
        if (isLoadMore) {
            binding.srl.finishLoadMore()
        } else {
            binding.srl.finishRefresh()
        }
        if (data.isNotEmpty()) {
            if (isLoadMore) {
                if (data.size < AppInfoUtils.appPageSize) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
            } else {
                circleTree.clear()
            }

            circleTree.addAll(data)
            mRightAdapter.setList(circleTree)
        } else {
            if (!isLoadMore) {
                circleTree.clear()
                mRightAdapter.setList(circleTree)
                mRightAdapter.setEmptyView(R.layout._loading_layout_empty)
            } else {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun getShopProductSkuList(product: ShopProductEntity, data: ArrayList<SkuStockListEntity>) {
        // Only productType 6 passes schoolList to the popup. A null coinId becomes "", a null
        // category becomes 0 and a null attribute list becomes an empty list.
        if (product.productType == 6) {
            XPopup.Builder(requireContext()).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(
                ProductSelectRulePopup(requireContext(), product.id,  product.coinId ?: "", product.productCategoryId ?: 0, product.name ?: "",product.productAttributeList?:java.util.ArrayList(), data, schoolList)
            ).show()
        }else {
            XPopup.Builder(requireContext()).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(
                ProductSelectRulePopup(requireContext(), product.id, product.coinId ?: "", product.productCategoryId ?: 0, product.name ?: "", product.productAttributeList?:java.util.ArrayList(), data)
            ).show()
        }
    }


    private val mLeftAdapter = LeftCategoryAdapter(this)
    private val mShopCategoryList = arrayListOf<OneShopCategoryEntity>()
    /**
     * Clears the flags on the adapter's own data so that only the category chosen next stays
     * marked.
     */
    fun clearLeftSelectState() {
        for (model in mLeftAdapter.data) {
            model.select = false
        }
    }

    private val mRightAdapter = object : BindingQuickAdapter<ShopProductEntity, ItemShopProductListBinding>() {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BindingHolder<ItemShopProductListBinding>, item: ShopProductEntity) {
            val binding = holder.binding

            // Sums every cart entry for this product, so entries of 2 and 3 give 5.
            var curCount = 0
            if (cartList.isNotEmpty()) {
                for (model in cartList) {
                    if (model.productId == item.id) {
                        curCount += model.quantity
                    }
                }
            }

            if (item.brandId == 0) {
                binding.productBrand.visibility = View.GONE
            } else {
                binding.productBrand.visibility = View.VISIBLE
                binding.productBrand.text = item.brand?.name
            }

            // Minimum and limit labels only show for products without an attribute category.
            // Products with one get selectLayout instead.
            if (item.productAttributeCategoryId == null) {
                if (item.bottomLimit > 1) {
                    binding.startBuy.visibility = View.VISIBLE
                    binding.startBuy.text = "【${item.bottomLimit}件起购】"
                } else {
                    binding.startBuy.visibility = View.GONE
                }
                // A topLimit of NO_TOP_LIMIT or more hides the limit label.
                if (item.topLimit < NO_TOP_LIMIT) {
                    binding.limitBuy.visibility = View.VISIBLE
                    binding.limitBuy.text = "【限购${item.topLimit}件】"
                } else {
                    binding.limitBuy.visibility = View.GONE
                }
            } else {
                binding.startBuy.visibility = View.GONE
                binding.limitBuy.visibility = View.GONE
            }

            // Each bind overwrites the product's quantity with the cart total, so the quantity
            // comes from cartList and not from the server value.
            item.quantity = curCount
            // Items already in the cart show the minus button and count. Simple items with none
            // show only the plus button. Items with an attribute category show the select-spec
            // layout.
            if (curCount > 0) {
                binding.addLayout.visibility = View.VISIBLE
                binding.selectLayout.visibility = View.GONE
                binding.productSub.visibility = View.VISIBLE
                binding.productNum.visibility = View.VISIBLE
                binding.productNum.text = item.quantity.toString()
            } else {
                if (item.productAttributeCategoryId == null) {
                    binding.addLayout.visibility = View.VISIBLE
                    binding.selectLayout.visibility = View.GONE
                    binding.productSub.visibility = View.INVISIBLE
                    binding.productNum.visibility = View.INVISIBLE
                } else {
                    binding.selectLayout.visibility = View.VISIBLE
                    binding.addLayout.visibility = View.GONE
                }
            }
            GlideEngine.getInstance().loadRoundedPhoto(requireContext(), item.pic ?: "", binding.image, 10)
            binding.productName.text = item.name
            binding.oldPrice.text = item.originalPrice
            binding.price.text = item.price
            binding.sale.text = "销量${item.sale}"

            // Holders are reused, so listeners are attached again on every bind to capture the
            // current item and binding.
            binding.selectLayout.clickNoRepeat(onClick = SelectRuleClick(this@ShopProductListFragment, item))
            binding.image.clickNoRepeat(onClick = ImageClick(item, this@ShopProductListFragment))
            binding.productName.clickNoRepeat(onClick = NameClick(item, this@ShopProductListFragment))
            binding.productSub.clickNoRepeat(onClick = SubClick(item, binding))
            binding.productAdd.clickNoRepeat(onClick = AddClick(item, this@ShopProductListFragment, binding))
        }
    }


    /**
     * Built the first time it is shown, which needs an attached context. Back presses and outside
     * taps cannot close it.
     */
    val asLoading: LoadingPopupView by lazy {
        XPopup.Builder(requireContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading()
    }

    /**
     * Shows the loader and requests the first page with no sort code.
     */
    fun updateDateByReceiveWay() {
        showPopupLoading()
        mPresenter?.getShopProductList(curProductCategoryId, curReceiveWay, false)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    /**
     * Asks for the next page with the current category and receive way. No sort code is passed.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.getShopProductList(curProductCategoryId, curReceiveWay, true)
    }

    fun showPopupLoading() {
        asLoading.show()
    }

    /**
     * Called when a request ends to close the popup that showPopupLoading opened.
     */
    override fun dissMissLoad() {
        asLoading.dismiss()
    }
}
