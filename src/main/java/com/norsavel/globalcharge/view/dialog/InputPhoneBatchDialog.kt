/*
 * A dialog where the user enters several phone numbers at once, starting from the numbers passed
 * in or, if none were given, from the clipboard. The user can append the lines of a picked text
 * file, clear the box, close the dialog, or submit. On submit the text is split into entries, and
 * each entry is trimmed of the country's area code and prefix and checked for length. Entries that
 * match after trimming are merged into one with a count, and the sorted list goes to
 * InputPhoneBatchFinishedDialog. Closing and submitting both set the view model's
 * dialogInputPhoneVisible to false.
 */
package com.norsavel.globalcharge.view.dialog

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.norsavel.globalcharge.databinding.DialogInputPhoneBatchBinding
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.view.adapters.BatchPhoneNumber
import com.norsavel.globalcharge.view.adapters.NumberStatus
import com.norsavel.globalcharge.view.fragments.home.ChargeBatchFragment
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.util.regex.Pattern
import org.apache.commons.lang3.StringUtils

/**
 * The framework needs the no-argument constructor when it re-creates the dialog, but a dialog
 * built that way has none of the other constructor's values, so onCreate closes it.
 */
class InputPhoneBatchDialog constructor() : DialogFragment() {

    private lateinit var someActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var _binding: DialogInputPhoneBatchBinding

    private var fragment: ChargeBatchFragment? = null
    private var chargeViewModel: ChargeViewModel? = null
    private var phoneNumbers: String? = null
    var country: Country? = null
    val binding get() = _binding
    /**
     * Allows only digits, ASCII or full-width commas and newlines. It matches the whole string,
     * and an empty string passes.
     */
    private val regex = "^[0-9,，\n]*\$"

    constructor(
        fragment: ChargeBatchFragment?,
        chargeViewModel: ChargeViewModel?,
        phoneNumbers: String?,
        country: Country?
    ) : this() {
        this.fragment = fragment
        this.chargeViewModel = chargeViewModel
        this.phoneNumbers = phoneNumbers
        this.country = country
    }

    /**
     * Runs each time the dialog starts. It centres the window at full width, blocks dismissal by
     * touching outside, and focuses the input with the keyboard forced open.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        window!!.setGravity(Gravity.CENTER)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //不可在弹窗外取消弹窗
        dialog.setCanceledOnTouchOutside(false)
        //聚焦输入框
        binding.addPhonesContent.isFocusable = true
        binding.addPhonesContent.isFocusableInTouchMode = true
        binding.addPhonesContent.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before the saved-state check, so onCreateView can still return a
        // root view when the re-created dialog dismisses itself.
        _binding = DialogInputPhoneBatchBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // Registered in onCreate because a launcher must be registered before the fragment is
        // started.
        someActivityResultLauncher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        val fileStr = try {
                            readPhoneNumberFile(uri)
                        } catch (e: Exception) {
                            Toast.makeText(requireContext(), "文件读取失败", Toast.LENGTH_SHORT).show()
                            return@registerForActivityResult
                        }
                        // An empty result passes this check.
                        if (Pattern.matches(regex, fileStr)) {
                            val textIn = binding.addPhonesContent.text
                            if (StringUtils.isNoneBlank(textIn)) {
                                // Appends after a comma, so existing "123" plus file text
                                // "456\n789" becomes "123,456\n789".
                                binding.addPhonesContent.setText("${textIn},${fileStr}")
                            } else {
                                binding.addPhonesContent.setText(fileStr)
                            }
                        } else {
                            Toast.makeText(requireContext(), "文件的文本信息格式不符合", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }

        // Numbers passed to the constructor take priority, and the clipboard is read only when
        // they are blank.
        if (StringUtils.isNoneBlank(phoneNumbers)) {
            binding.addPhonesContent.setText(phoneNumbers)
        } else {
            val clipboard =
                requireActivity().getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboard.primaryClip
            if (clipData != null && clipData.itemCount > 0) {
                val item = clipData.getItemAt(0)
                // coerceToText turns non-text clip items, such as a URI, into text before the
                // regex check.
                val textData = item.coerceToText(this.context).toString()
                if (Pattern.matches(regex, textData)) {
                    binding.addPhonesContent.setText(textData)
                    Toast.makeText(requireContext(), "号码已经自动粘贴", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), "剪切板的文本信息格式不符合", Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.importPhones.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "text/plain"
            // CATEGORY_OPENABLE limits the picker to content that openInputStream can read.
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            someActivityResultLauncher.launch(intent)
        }
        binding.cleanPhones.setOnClickListener {
            binding.addPhonesContent.setText("")
        }
        binding.close.setOnClickListener {
            dialog!!.dismiss()
            chargeViewModel!!.dialogInputPhoneVisible.postValue(false)
        }
        binding.submit.setOnClickListener {
            val textIn = binding.addPhonesContent.text
            if (StringUtils.isBlank(textIn)) {
                Toast.makeText(requireContext(), "号码栏信息为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Throws if the dialog was built without a country.
            val array = splitPhoneNumber(textIn.toString(), country!!)
            // The count is taken after merging, so "123,123" gives one entry and is rejected. At
            // least two distinct numbers are needed.
            if (array.size <= 1) {
                Toast.makeText(requireContext(), "号码信息数量必须大于2个", Toast.LENGTH_SHORT).show()
            } else {
                dialog!!.dismiss()
                // Shown on the host fragment's parentFragmentManager, so a null fragment throws
                // here.
                InputPhoneBatchFinishedDialog(
                    fragment,
                    chargeViewModel,
                    array,
                    country
                ).show(
                    fragment!!.parentFragmentManager,
                    "inputPhoneBatchFinishedDialog"
                )
                chargeViewModel!!.dialogInputPhoneVisible.postValue(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * useLines closes the reader when it finishes. The lines are joined with '\n', so a file with
     * lines "1" and "2" returns "1\n2".
     */
    private fun readPhoneNumberFile(uri: Uri): String {
        val sbPhoneNumber = StringBuilder()
        try {
            // Any exception while opening or reading is logged below and passed on to the caller.
            val inputStream = requireActivity().contentResolver.openInputStream(uri)
                ?: throw FileNotFoundException(uri.toString())
            val reader = BufferedReader(InputStreamReader(inputStream))
            reader.useLines { line ->
                line.forEach {
                    // keep lines apart so numbers on separate lines are not merged
                    if (sbPhoneNumber.isNotEmpty()) {
                        sbPhoneNumber.append('\n')
                    }
                    sbPhoneNumber.append(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return sbPhoneNumber.toString()
    }

    /**
     * Normalisation and the length check read the country field, not this parameter. The length
     * check gets the untrimmed entry, which is why its upper bound also counts the area and prefix
     * lengths.
     */
    private fun splitPhoneNumber(phoneStr: String, country: Country): List<BatchPhoneNumber> {
        val strArray = splitPhoneNumber(phoneStr)
        val phoneNumberS: MutableList<BatchPhoneNumber> = ArrayList()
        for (phoneNumberStr in strArray) {
            if (StringUtils.isBlank(phoneNumberStr)) {
                continue
            }
            val account: String = phoneNumberHandle(phoneNumberStr)
            val checkResult: Boolean = checkPhoneNumberLength(phoneNumberStr)
            val phoneNumber = BatchPhoneNumber(
                account, country, null, null, regex = if (checkResult) NumberStatus.NORMAL else NumberStatus.NUMBER_LENGTH
            )
            phoneNumberS.add(phoneNumber)
        }

        // 号码去重
        val phoneNumberMap = LinkedHashMap<String, BatchPhoneNumber>()
        for (it in phoneNumberS) {
            if (phoneNumberMap.containsKey(it.account)) {
                val firstNumber = phoneNumberMap[it.account]
                firstNumber!!.count = firstNumber.count + 1
                firstNumber.regex =
                    if (it.regex == NumberStatus.NORMAL) NumberStatus.NUMBER_REPEAT else NumberStatus.ERROR_NUMBER_REPEAT
            } else {
                phoneNumberMap[it.account] = it
            }
        }
        // Sorting ascending by order and then reversing puts the highest order first. Entries with
        // equal order end up in reverse input order.
        return phoneNumberMap.values.sortedBy { it.regex.order }.reversed()
    }

    /**
     * Splits on ASCII comma, full-width comma, pipe or newline, then trims each piece. Empty
     * pieces and any piece with a non-digit character are dropped, so "123, 45a|，678" gives
     * ["123", "678"].
     */
    private fun splitPhoneNumber(input: String): List<String> {
        val regex = """[,，|\n]""".toRegex()

        return input.split(regex).map { it.trim() }
            .filter { it.isNotEmpty() && it.all { c -> c.isDigit() } }
    }

    /**
     * The area code is removed only when the number is at least areaNumber length plus minLength
     * long, so short numbers that merely start with those digits are kept. For example, with
     * areaNumber "44" and minLength 9, "44123456789" (11 digits) becomes "123456789", while
     * "4412345" stays as it is. Any preNumber is removed after that.
     */
    private fun phoneNumberHandle(phoneNumber: String): String {
        var phoneNumber = phoneNumber.trim()
        if (phoneNumber.length >= country!!.areaNumber.length + country!!.minLength) {
            if (phoneNumber.startsWith(country!!.areaNumber)) {
                phoneNumber = phoneNumber.substring(country!!.areaNumber.length)
            }
        }
        if (country!!.preNumber != null) {
            val preNumber = country!!.preNumber
            if (preNumber != null && phoneNumber.startsWith(preNumber)) {
                phoneNumber = phoneNumber.substring(preNumber.length)
            }
        }
        return phoneNumber
    }

    /**
     * Accepts lengths from minLength up to areaNumber length plus maxLength plus preNumber length.
     * For example, with minLength 9, areaNumber "44", maxLength 10 and no prefix, lengths 9 to 12
     * pass.
     */
    private fun checkPhoneNumberLength(phoneNumber: String): Boolean {
        return phoneNumber.length >= country!!.minLength && phoneNumber.length <= country!!.areaNumber.length + country!!.maxLength + (country!!.preNumber?.length
            ?: 0)
    }
}
