/*
 * Shows a shop's product detail screen. It reads product and shop ids from the launching intent,
 * embeds a web page for the product, and starts two independent requests: one for the product
 * detail and one for the shop's contacts. queryShopType picks one of two shop-card requests, and
 * either one fills contacts and shopPhone, which the contact dialog reads later. The product's
 * bizModelCode sets both the action button's label and its destination. Sharing first registers a
 * share record and then uses the returned id to build either a mini program share or a web link
 * share.
 */
package com.brisavik.sgay.model.store.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.brisavik.sgay.R
import com.brisavik.sgay.data.ShareEntity
import com.brisavik.sgay.manager.base.UserDataManager
import com.brisavik.sgay.manager.share.ShareUtils
import com.brisavik.sgay.model.common.web.CommonWebViewFragment
import com.brisavik.sgay.model.demand.activity.DemandAddOrEditActivity
import com.brisavik.sgay.model.homemy.data.UserShareRecordVO
import com.brisavik.sgay.model.homemy.vm.HomeMyModel
import com.brisavik.sgay.model.order.activity.OrderAppointmentActivity
import com.brisavik.sgay.model.product.bean.ProductDetailEntity
import com.brisavik.sgay.model.product.vm.ProductManageViewModel
import com.brisavik.sgay.model.store.bean.ShopCardEntity
import com.brisavik.sgay.model.store.vm.StoreManagerModel
import com.brisavik.sgay.utils.ButtonUtils
import com.brisavik.sgay.view.dialog.BottomShareDialogFragment
import com.brisavik.sgay.view.dialog.BottomSingleChooseDialogFragment
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.httputils.manager.NormalContants
import com.sgay.weight.utils.NormalToastHelper

class StoreProductDetailActivity : XMBaseActivity(), View.OnClickListener {

	/**
	 * Filled in initView from intent extras and stays null when an extra is absent; the requests,
	 * the web URL and the share payloads all read these.
	 */
	private var shopId: String? = null
	private var productId: String? = null
	private var productName: String? = null
	private var from: String? = null
	private var productLogo: String? = null
	/**
	 * Written by whichever shop-card request answers; showPhoneDialog uses contacts first and
	 * falls back to shopPhone.
	 */
	private var contacts: MutableList<ShopCardEntity.ContactsDTO>? = null
	private var shopPhone: String? = null
	private lateinit var storeModel: StoreManagerModel
	private lateinit var myModel: HomeMyModel
	/**
	 * Stays null until queryProductDetail succeeds; the appoint click shows an error toast while
	 * it is null.
	 */
	private var productDetailEntity: ProductDetailEntity? = null

	private lateinit var productModel: ProductManageViewModel

	private lateinit var commonWebViewFragment: CommonWebViewFragment

	private val arrayList = ArrayList<String>()

	companion object {
		// perchId is stored under the extra key "id", which initView reads back as productId.
		@JvmStatic
		fun startActivity(
			activity: Context?,
			productName: String?,
			perchId: String?,
			shopId: String?,
			from: String,
			productLogo: String?
		) {
			val intent = Intent(activity, StoreProductDetailActivity::class.java)
			intent.putExtra("productName", productName)
			intent.putExtra("id", perchId)
			intent.putExtra("shopId", shopId)
			intent.putExtra("from", from)
			intent.putExtra("productLogo", productLogo)
			activity?.startActivity(intent)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_store_product_detail)
		// The two models are built before initView and initData run. initView has to run before
		// initData because the requests use the productId and shopId it sets.
		storeModel = StoreManagerModel(this)
		myModel = HomeMyModel(this)
		// Unlike the other two models, productModel comes from ViewModelProviders and so is scoped
		// to this activity's ViewModelStore.
		productModel = ViewModelProviders.of(this).get(ProductManageViewModel::class.java)
		initView()
		initData()
	}

	private fun initData() {
		queryShopType()
		queryProductDetail()

	}

	private fun queryProductDetail() {
		// On success the entity is cached for onClick and the button label is set. onError does
		// nothing, so the layout's default label stays and the entity stays null.
		productModel.getSingleProductDetail(object : BaseSubscriber<ProductDetailEntity>() {
			override fun onResult(productDetailEntity: ProductDetailEntity?) {
				this@StoreProductDetailActivity.productDetailEntity = productDetailEntity
				if (this@StoreProductDetailActivity.productDetailEntity != null) {
					// For example, bizModelCode "001" gives "立即预约", and any other code, including
					// null, gives "填写需求".
					findViewById<TextView>(R.id.tv_appoint).text =
						if (productDetailEntity!!.bizModelCode == "001") "立即预约" else "填写需求"


				}
			}

			override fun onError(e: ExceptionHandle.ResponeThrowable?) {
			}
		}, productId)
	}

	private fun queryShopType() {
		storeModel.request.setShopId(shopId)
		// A result of exactly "APP" uses getShopCard; any other value, including null, uses
		// queryShopCard. On error neither runs, so contacts and shopPhone stay null.
		storeModel.queryShopType(object : BaseSubscriber<String>() {
			override fun onResult(t: String?) {
				if (t == "APP") {
					getAppStoreCard()
				} else {
					queryShopCard()
				}
			}

			override fun onError(e: ExceptionHandle.ResponeThrowable?) {
			}
		})
	}

	private fun queryShopCard() {
		// Both card requests set shopId and userId on the shared storeModel.request before
		// sending. They differ only in the model call and write the same two fields.
		storeModel.request.setShopId(shopId)
		storeModel.request.setUserId(UserDataManager.getInstance().getUserId())
		storeModel.queryShopCard(object : BaseSubscriber<ShopCardEntity>() {
			override fun onResult(t: ShopCardEntity?) {
				contacts = t!!.getContacts()
				shopPhone = t.getPhone()
			}

			override fun onError(e: ExceptionHandle.ResponeThrowable?) {
			}
		})
	}

	private fun getAppStoreCard() {
		storeModel.request.setShopId(shopId)
		storeModel.request.setUserId(UserDataManager.getInstance().getUserId())
		storeModel.getShopCard(object : BaseSubscriber<ShopCardEntity>() {
			override fun onResult(t: ShopCardEntity?) {
				contacts = t!!.getContacts()
				shopPhone = t.getPhone()

			}

			override fun onError(e: ExceptionHandle.ResponeThrowable?) {
			}
		})
	}

	private fun initView() {
		productId = intent.getStringExtra("id")
		shopId = intent.getStringExtra("shopId")
		productName = intent.getStringExtra("productName")
		productLogo = intent.getStringExtra("productLogo")
		from = intent.getStringExtra("from")
		findViewById<TextView>(R.id.tv_title).text = productName
		//设置点击事件
		findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(this)
		findViewById<LinearLayout>(R.id.ll_store).setOnClickListener(this)
		findViewById<LinearLayout>(R.id.ll_share).setOnClickListener(this)
		findViewById<TextView>(R.id.tv_contact).setOnClickListener(this)
		findViewById<TextView>(R.id.tv_appoint).setOnClickListener(this)

		initFragment()
	}

	private fun initFragment() {
		commonWebViewFragment =
			CommonWebViewFragment()
		val bundle = Bundle()
		// For productId "12" and shopId "5", the URL is the web base plus
		// "product?skuId=12&shopId=5".
		bundle.putString(
			"url",
			NormalContants.getWEB_BASE_URL() + "product?skuId=" + productId + "&shopId=" + shopId
		)

		val supportFragmentManager: FragmentManager
		val fragmentTransaction: FragmentTransaction
		supportFragmentManager = this.getSupportFragmentManager()
		fragmentTransaction = supportFragmentManager.beginTransaction()
		// The fragment is created fresh just above, so it is added on this first call. Arguments
		// are set before the commit, so the fragment has the URL when it is attached, and
		// commitAllowingStateLoss lets the commit proceed even after state was saved.
		if (!commonWebViewFragment.isAdded()) {
			fragmentTransaction.add(R.id.fragment_container, commonWebViewFragment)
		}
		commonWebViewFragment.setArguments(bundle)
		fragmentTransaction.show(commonWebViewFragment).commitAllowingStateLoss()
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.ll_left -> finish()
			// Double taps are ignored. The cached bizModelCode then chooses the screen: "001"
			// opens the appointment screen, and anything else opens the demand form.
			R.id.tv_appoint -> {
				if (ButtonUtils.isFastDoubleClick()) {
					return
				}
				if (productDetailEntity != null) {
					if (productDetailEntity!!.bizModelCode == "001") {
						OrderAppointmentActivity.startActivity(
							this, false, "", shopId, productName, productId
						)
					} else {
						DemandAddOrEditActivity.startActivity(this, true, shopId, "", productId)
					}
				} else if (productDetailEntity == null) {
					NormalToastHelper.showNormalErrorToast(this, "数据异常")
				}

			}
			R.id.ll_store -> {
				// When from is "detail", the store button just closes this screen instead of
				// opening another StoreDetailActivity.
				if (from == "detail") {
					finish()

				} else {
					if (ButtonUtils.isFastDoubleClick()) {
						return
					}
					StoreDetailActivity.startActivity(this, shopId, "")
				}
			}
			R.id.tv_contact -> showPhoneDialog()
			R.id.ll_share -> {
				if (ButtonUtils.isFastDoubleClick()) {
					return
				}
				val shareEntity =
					ShareEntity()
				shareEntity.setMessage("把【服务产品】推荐给你的更多好友吧")
				// The dialog reports the chosen share type, which is passed on to getShareId.
				BottomShareDialogFragment.showDialog(this, shareEntity).setResultHandler(object :
					BottomShareDialogFragment.ResultHandler {
					override fun handleUrl(type: Int) {
						getShareId(type)
					}
				})
			}
		}
	}

	private fun getShareId(type: Int) {
		val userShareRecordVO = UserShareRecordVO()
		userShareRecordVO.setSkuId(productId)
		userShareRecordVO.setUserId(UserDataManager.getInstance().getUserId())
		userShareRecordVO.setShareType("LINK");
		// Type 0 sets route WX_FRIEND and type 1 sets WX_MOMENTS; any other type leaves the route
		// unset.
		if (type == 0) {
			userShareRecordVO.setShareRoute("WX_FRIEND")
		} else if (type == 1) {
			userShareRecordVO.setShareRoute("WX_MOMENTS")
		}
		myModel.userShareCreate(userShareRecordVO, object : BaseSubscriber<String>() {
			// The returned string is the share record id, which initShare embeds in the payload.
			// On error nothing is shared.
			override fun onResult(t: String?) {
				initShare(t!!, type)
			}

			override fun onError(e: ExceptionHandle.ResponeThrowable?) {
			}
		})
	}

	private fun initShare(id: String, type: Int) {
		// Type 0 sends a mini program share whose values are added in a fixed order: productId,
		// productName, shopId, share id, user id.
		if (type == 0) {
			val productValue = ArrayList<String>()
			productValue.add(productId!!)
			productValue.add(productName!!)
			productValue.add(shopId!!)
			productValue.add(id)
			productValue.add(UserDataManager.getInstance().userId)
			ShareUtils.shareXCXToWX(this, ShareUtils.TYPE_SHARE_PRODUCT, productValue)
		} else {
			// Only productName is URL-encoded; the ids are inserted as they are.
			val url =
				"${NormalContants.getBASE_URL_SHARE()}/pages/product/index?productId=$productId&productName=${Uri.encode(productName)}&shopId=$shopId&shareId=$id&shareUserId=${UserDataManager.getInstance().userId}&sgay=1"
			//分享网页
			val drawable: BitmapDrawable =
				ContextCompat.getDrawable(this, R.mipmap.logo) as BitmapDrawable
			val coverBitmap: Bitmap = drawable.bitmap
			if (productLogo.isNullOrEmpty()) {
				ShareUtils.shareWebToWX(
					this,
					url,
					productName,
					"家政行业管理营销一体化解决方案专家，让天下没有难做的家政",
					coverBitmap,
					"product",
					type
				)

			} else {
				// Glide's submit().get() blocks, so the 100×100 product logo is loaded in
				// doInBackground. Any exception there is printed and yields null, and
				// onPostExecute then shares on the main thread.
				object : AsyncTask<Void?, Void?, Bitmap?>() {
					protected override fun doInBackground(vararg params: Void?): Bitmap? {
						try {
							return Glide.with(this@StoreProductDetailActivity)
								.asBitmap()
								.load(productLogo)
								.submit(100, 100).get()
						} catch (e: Exception) {
							e.printStackTrace()
						}
						return null
					}

					protected override fun onPostExecute(result: Bitmap?) {
						// Fall back to the app logo when the product logo could not be loaded
						ShareUtils.shareWebToWX(
							this@StoreProductDetailActivity,
							url,
							productName,
							"家政行业管理营销一体化解决方案专家，让天下没有难做的家政",
							result ?: coverBitmap,
							"product",
							type
						)
					}
				}.execute()

			}
		}
	}

	private fun showPhoneDialog() {
		// Each contact becomes a label of the first character of the name plus "老师:" plus the
		// phone, or just "老师:" plus the phone when the name is empty. For example, name "Ann" and
		// phone "123" give "A老师:123".
		if (!contacts.isNullOrEmpty()) {
			val contactArrayList = ArrayList<String>()
			for (i in contacts!!.indices) {
				if (!StringUtils.isEmpty(contacts!![i].getName())) contactArrayList.add(
					contacts!![i].getName()!!.substring(0, 1) + "老师:" + contacts!![i].getPhone()
				) else contactArrayList.add("老师:" + contacts!![i].getPhone())
			}
			BottomSingleChooseDialogFragment.showDialog(
				this,
				contactArrayList,
				""
			).setResultHandler(object : BottomSingleChooseDialogFragment.ResultHandler {
				override fun handleUrl(type: Int) {
					// The chosen index picks the label, and the text after its first colon, the
					// phone, is passed to call.
					call(contactArrayList[type].split(":")[1])
				}

			})
		} else if (!shopPhone.isNullOrEmpty()) {
			// Without contacts, the shop phone alone fills a single-entry dialog built the same
			// way.
			val contactArrayList = ArrayList<String>()
			contactArrayList.add("老师:" + shopPhone)
			BottomSingleChooseDialogFragment.showDialog(
				this,
				contactArrayList,
				""
			).setResultHandler(object : BottomSingleChooseDialogFragment.ResultHandler {
				override fun handleUrl(type: Int) {
					call(contactArrayList[type].split(":")[1])
				}

			})

		} else {
			// When neither contacts nor a shop phone is available, only a warning toast is shown.
			NormalToastHelper.showNormalWarnToast(this, "暂无联系人")
		}

	}

	override fun onDestroy() {
		super.onDestroy()
	}
}
