/*
 * Holds the state of the recharge screen as LiveData: countries, the chosen country, carrier and
 * phone number, dialog flags, the product and the pre-order result. init loads countries through
 * CountryService, then reconciles them with the fast verification result in myMap, keyed by
 * countryCode. It then picks the starting country, prefilling carrier and number from the last
 * record when it can, and loads the number history. Later calls read currentCountry and
 * phoneNumber to resolve a carrier, list carriers, or validate the number before a pre-order.
 * myMap must be filled by init or initCountries, otherwise every record check returns false.
 */
package com.norsavel.globalcharge.viewmodel

import android.content.Context
import android.util.Log

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.Product
import com.norsavel.globalcharge.model.entities.UserMsisdnRecord
import com.norsavel.globalcharge.model.network.response.PreOrderDTO
import com.norsavel.globalcharge.model.network.response.UserCurrentState
import com.norsavel.globalcharge.service.CarrierService
import com.norsavel.globalcharge.service.CountryService
import com.norsavel.globalcharge.service.OrderService
import com.norsavel.globalcharge.service.UserService
import com.norsavel.globalcharge.view.adapters.BatchPhoneNumber

import java.text.MessageFormat

class ChargeViewModel(
    private val countryService: CountryService,
    private val carrierService: CarrierService,
    private val userService: UserService,
    private val orderService: OrderService
) : ViewModel() {
    /**
     * Set to true only as the last step of init, so it stays false if any earlier suspend call
     * throws.
     */
    var isInit = false//是否已经初始化


    val countries = MutableLiveData<List<Country>>() //所有的国家信息
    val currentCountry = MutableLiveData<Country>() //当前选中的国家

    val currencyCarrier = MutableLiveData<Carrier>()//执行的运营商
    val phoneNumber = MutableLiveData<String>()//输入的电话号码
    val autoFill = MutableLiveData(false)//初始化时是否自动填充
    val userMsisdnRecords = MutableLiveData<MutableList<UserMsisdnRecord>>() //用户输入的电话号码历史

    val carrierList = MutableLiveData<List<Carrier>>()//这个是某个国家所有的运营商信息
    val dialogCarrierVisible = MutableLiveData(false)//运营商对话框状态
    val dialogCountryVisible = MutableLiveData(false)//国家对话框状态
    val dialogInputPhoneVisible = MutableLiveData(false)//输入电话号码对话框状态
    val product = MutableLiveData<Product>()//选择的商品
    val preOrder = MutableLiveData<PreOrderDTO>()//预下单信息

    val userCurrentState = MutableLiveData(UserCurrentState())

    /**
     * Replaced wholesale by init and initCountries; if two countries share a countryCode, only one
     * entry is kept.
     */
    private var myMap = SnapshotStateMap<String, Country>()

    //批量团购
    val batchPhoneNumbers = MutableLiveData<List<BatchPhoneNumber>>()
    val pointSwitch = MutableLiveData(false)//积分开关
    val couponSwitch = MutableLiveData(false)//优惠券开关

    //viewModel初始化数据
    suspend fun init(context: Context) {
        Log.e("ChargeViewModel", "初始化数据")
        val countries = countryService.getCountries(context)
        val fastCountryResult = countryService.fastCountryInfoAndVerify()
        // Runs before the branch below because that branch reads
        // userCurrentState.value!!.proxyUser and needs the fresh state.
        userCurrentState()
        myMap = countries.map { it.countryCode to it }.toMutableStateMap()

        //删除本地缓存不存在于返回信息中的国家
        fastCountryResult.inValidCountry.forEach {
            // Removing a key from the keys view also drops its entry, so invalid countries never
            // reach the sorted list.
            myMap.keys.remove(it)
        }

        //并更新更新对应的国家信息
        fastCountryResult.updateCountryInfo.forEach {
            countryService.updateCountry(it)
            // Overwrites the cached entry or adds a new one, so the list below reflects the
            // updated info.
            myMap[it.countryCode] = it
        }

        Log.e("ChargeViewModel", "国家数据加载")

        this.countries.value = (myMap.values.toList()).sortedBy { it.numberOrder }
        // Falls back to the first country by numberOrder; with an empty map the [0] lookup throws.
        val nowCountry = myMap[fastCountryResult.nowCountry] ?: this.countries.value!![0]
        val lastMsisdn = fastCountryResult.lastMsisdn
        if (lastMsisdn == null) {
            //当前国家
            currentCountry.postValue(nowCountry)
        } else {
            // A last record whose countryCode is no longer in myMap fails this check, so the user
            // just gets nowCountry with nothing prefilled.
            if (checkUserMsisdnRecordCarrier(lastMsisdn)) {
                val country = myMap[lastMsisdn.countryCode]
                val carrier = carrierService.getCarrier(lastMsisdn.carrierId)

                if (country != null && carrier != null) {
                    // Proxy users never get the last number prefilled; they only get the located
                    // country.
                    if (!userCurrentState.value!!.proxyUser) {
                        currentCountry.postValue(country.copy())
                        currencyCarrier.postValue(carrier)
                        phoneNumber.postValue(lastMsisdn.msisdn)
                        //初始化国家，运营商和电话号码
                        autoFill.postValue(true)
                    } else {
                        currentCountry.postValue(nowCountry)
                    }
                } else {
                    currentCountry.postValue(nowCountry)
                }
            } else {
                //当前国家
                currentCountry.postValue(nowCountry)
            }
        }
        //初始化历史数据信息
        val msisdnRecords = userService.getUserMsisdnRecords()
        // History keeps only records whose country survived the reconciliation above.
        val mutableList = msisdnRecords.filter { checkUserMsisdnRecordCarrier(it) }.toMutableList()
        userMsisdnRecords.postValue(mutableList)
        isInit = true
    }

    /**
     * Reloads countries without the verification, removal or update steps of init.
     */
    suspend fun initCountries(context: Context) {
        val countries = countryService.getCountries(context)
        myMap = countries.map { it.countryCode to it }.toMutableStateMap()
        this.countries.value = (myMap.values.toList()).sortedBy { it.numberOrder }
    }

    //用户输入一个电话号码后调用此方法获取其对应运营商
    suspend fun userInputPhoneTOCarrier() {
        // Needs currentCountry and phoneNumber set first, or !! throws.
        val country = currentCountry.value!!
        val phoneNumber = this.phoneNumber.value!!
        val inputCarrier = carrierService.getPhoneNumberTOCarrier(country, phoneNumber)
        if (inputCarrier != null) {
            currencyCarrier.postValue(inputCarrier)
        } else {
            // When no carrier matches, the carrier is cleared and the carrier dialog opens so the
            // user can pick one by hand; setValue, unlike postValue, must run on the main thread.
            currencyCarrier.value = null
            dialogCarrierVisible.value = true
        }
    }

    /**
     * Same lookup as above, but it takes the number as an argument instead of reading the
     * phoneNumber LiveData.
     */
    suspend fun userInputPhoneTOCarrier(phoneNumber: String) {
        val country = currentCountry.value!!
        val inputCarrier = carrierService.getPhoneNumberTOCarrier(country, phoneNumber)
        if (inputCarrier != null) {
            currencyCarrier.postValue(inputCarrier)
        } else {
            currencyCarrier.value = null
            dialogCarrierVisible.value = true
        }
    }

    //查询当前国家的所有运营商
    suspend fun getCarriers() {
        carrierList.postValue(carrierService.getCarriers(currentCountry.value!!, true))
    }

    /**
     * When a batch list is present, the single number is not validated, whatever the batch flag
     * is. A BusinessException from validation stops the call before orderService is reached.
     */
    suspend fun preOrder(product: Product, batch: Boolean) {
        // Without a batch list the order is for the single number, which must be there.
        if (batchPhoneNumbers.value.isNullOrEmpty()) {
            phoneNumberRegex()
        }
        //提交商品进行预下单
        preOrder.postValue(orderService.preOrder(product, batch))
    }


    suspend fun userCurrentState() {
        // Uses setValue, so the new state is visible at once to the caller that awaited it.
        this.userCurrentState.value = orderService.userCurrentState()
    }


    //电话号码判断正则
    private fun phoneNumberRegex() {
        val phoneNumberValue = this.phoneNumber.value
        //如果电话为空
        if (phoneNumberValue == null || phoneNumberValue.isBlank()) {
            throw BusinessException(ConstantFault.PHONE_NUMBER_IS_NULL)
        }
        val country = currentCountry.value!!

        // Example: areaNumber "44", minLength 9, input "44712345678" (11 chars, at least 2+9) is
        // stripped to "712345678".
        var phoneNumber = phoneNumberValue
        //去除区号,有些国家有国家号也有区码 巴西
        val areaNumber = country.areaNumber
        // The length guard keeps a short number that merely begins with the area digits from being
        // cut.
        if (phoneNumber.length >= (areaNumber.length + country.minLength) && phoneNumber.startsWith(areaNumber)) {
            phoneNumber = phoneNumber.substring(areaNumber.length)
        }
        //去除国家号,有些国家 台湾须去除前缀
        if (country.preNumber != null && phoneNumber.startsWith(country.preNumber)) {
            // Applied to what is left after the area number, so only a prefix directly after it is
            // removed.
            phoneNumber = phoneNumber.substring(country.preNumber.length)
        }

        //判断长度
        if (phoneNumber.length > country.maxLength) {
            val phoneNumberHigh = ConstantFault.PHONE_NUMBER_HIGH.copy()
            phoneNumberHigh.message = MessageFormat.format(phoneNumberHigh.message, country.maxLength.toString())
            throw BusinessException(phoneNumberHigh)
        }

        // Also reached when stripping leaves fewer digits than minLength.
        if (phoneNumber.length < country.minLength) {
            val phoneNumberLow = ConstantFault.PHONE_NUMBER_LOW.copy()
            val code = phoneNumberLow.message
            phoneNumberLow.message = MessageFormat.format(code, country.minLength.toString())
            throw BusinessException(phoneNumberLow)
        }
    }

    /**
     * Returns true whenever the record's country is in myMap; getCarriers is awaited first, so if
     * it throws the check throws too.
     */
    private suspend fun checkUserMsisdnRecordCarrier(userMsisdnRecord: UserMsisdnRecord): Boolean {
        val country = this.myMap[userMsisdnRecord.countryCode] ?: return false
        carrierService.getCarriers(country, false)
        return true
    }

}
