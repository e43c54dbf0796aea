/*
 * Runs a quick-search screen with an autocomplete text field and a mic button for speech input.
 * Text that matches a web URL opens in BrowserActivity; any other text is handed to SearchTracker.
 * onCreate reads the placement argument and onCreateView inflates the binding. onViewCreated wires
 * the listeners, the suggestion adapter and the combined history and URL data, and onDestroyView
 * releases them. A speech result in onActivityResult goes back through submitSearch, and every
 * binding!! use requires the view to still exist.
 */
package com.dravirio.home.views.newsfeed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData

import app.search.HistoryStore
import app.search.MultiTypeHolder
import app.search.SearchSuggestionAdapter
import app.search.viewmodel.SearchViewModel
import app.databinding.QuickSearchBase
import app.observers.SwitchingObserver
import app.newsfeed.search.SearchFragmentClickListener
import app.newsfeed.search.SearchEditorActionListener
import app.newsfeed.search.SearchItemClickListener
import app.newsfeed.search.SearchTextWatcher
import app.newsfeed.search.SearchTouchListener
import app.home.adfeed.SuggestionClickListener
import tracking.SearchTracker
import app.util.AppUtils
import app.adapter3.DelegatingAdapter

import app.callbacks.SearchClickCallback
import com.dravirio.home.ColorResIds
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.util.AppInfoCreator

import timber.log.Timber

class SearchFragment : Fragment () {

    /**
     * Non-null only between onCreateView and onDestroyView, so each binding!! elsewhere throws if
     * reached outside that window.
     */
    var binding: QuickSearchBase? = null
    /**
     * Kept in a field so onActivityResult can put this same listener back on the mic button.
     */
    var voiceClickListener: SearchFragmentClickListener? = null
    var secondaryClickListener : SearchFragmentClickListener? = null
    var adManager: MultiTypeHolder? = null
    var suggestionAdapter: SearchSuggestionAdapter? = null
    var extraHolder: HistoryStore? = null
    /**
     * viewModels() scopes this to the fragment, so it outlives view recreation; onViewCreated
     * observes its repository data.
     */
    val searchViewModel: SearchViewModel by viewModels()

    val items = ArrayList<Any>()
    /**
     * Empty unless the placement argument was passed. It is sent as the source extra or the
     * placement parameter of performSearch.
     */
    var placement: String = ""
    var emptyQueryListener: (() -> Unit)? = null

    fun submitSearch(location: String, adType: String) {
        val rawText = binding!!.searchInput.getText().toString()

        // Text that looks like a URL is opened directly in the browser
        if (Patterns.WEB_URL.matcher(rawText).matches()) {
            // The field is cleared only on the URL path; the search path leaves the typed text in
            // place.
            binding!!.searchInput.setText("")
            val searchIntent = Intent(context, BrowserActivity::class.java)
            searchIntent.setAction("com.applock.launcher.action.BROWSER")
            searchIntent.setData(Uri.parse(if (rawText.startsWith("http://") || rawText.startsWith("https://")) rawText else "https://$rawText"))
            searchIntent.putExtra("location", location)
            searchIntent.putExtra("source", placement)
            searchIntent.putExtra("adType", adType)
            searchIntent.putExtra("revenueSource", "YHS")
            // An empty Bundle goes through AppUtils before the activity starts, the same as in
            // openUri.
            AppUtils.setFragmentResult(
                this,
                Bundle()
            )
            getContext()?.startActivity(searchIntent)
        } else {
           // Non-URL text uses the fragment's own placement field, not a caller-supplied value.
           performSearch(rawText,placement,location,adType)
        }
    }


   /**
    * Unlike submitSearch, the caller supplies the uri and adType is fixed to Typed. inputText
    * becomes the source extra only when it is non-null.
    */
   fun  openUri (uri: Uri?, inputText: String?,location: String){
        Timber.f("SEARCH TRIGGERED")
        var intent = Intent(Intent.ACTION_VIEW)
        intent.setData(uri)
        // A freshly built ACTION_VIEW intent has no package set, so this branch replaces it with
        // an explicit BrowserActivity intent carrying the same uri.
        if (intent.getPackage() == null) {
            intent = Intent(getContext(), BrowserActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (inputText != null) {
                intent.putExtra("source", inputText)
            }
            intent.putExtra("location", location)
            intent.putExtra("adType", "Typed")
            intent.putExtra("revenueSource", "YHS")
            intent.setData(uri)
        }
        AppUtils.setFragmentResult(
            this,
            Bundle()
        )
        getContext()?.startActivity(intent)

        // Unlike submitSearch, this path also removes focus from the field after clearing it.
        binding!!.searchInput.setText("")
        binding!!.searchInput.clearFocus()
    }

    fun  performSearch(query : String,placement : String, location : String , adType : String){
        SearchTracker.performSearch(
            context,
        query,
        location,
        placement,
        adType,
        SearchClickCallback(this, query, location, placement, adType)
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 122 is handled; any other code gets just the super call.
        if (requestCode == 122) {
            // Speech results returned
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(RecognizerIntent.EXTRA_RESULTS)) {
                val speechResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

                // Set recognized speech text into Search EditText and trigger Search
                binding!!.searchInput.setText(speechResults?.get(0) ?: "")
                // The first recognized phrase (or empty text if the list is null) is placed in the
                // field. submitSearch then reads it like typed text with location voice and adType
                // Voice, so a spoken URL still opens directly.
                submitSearch("voice", "Voice")

                // Recognition is cancelled only after a successful result.
                adManager?.cancelRecognition()
            }

            // Once the system intent finishes, swap the Mic button icon back to the clean clickable state
            val micButton = binding!!.micButton
            // Reached for any result under code 122, so the mic is restored even when recognition
            // was cancelled or failed.
            micButton.setOnClickListener(voiceClickListener)
            micButton.alpha = 1.0f
            micButton.drawable?.setTint(ContextCompat.getColor(requireContext(), ColorResIds.primary))

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding  = QuickSearchBase.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The recognizer is destroyed before the reference is dropped; onViewCreated builds a new
        // MultiTypeHolder for the next view.
        adManager?.destroyRecognizer()
        adManager = null
        suggestionAdapter = null
        items.clear()
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.searchInput.setOnTouchListener(SearchTouchListener(this,0))
        binding!!.editContainer.setOnTouchListener(SearchTouchListener(this,1))
        AppInfoCreator.applyTextSize(binding!!.searchButton,16f)
        AppInfoCreator.applyTextSize(binding!!.searchInput, 20f)
        adManager = MultiTypeHolder(this)
        binding!!.searchButton.setOnClickListener(SearchFragmentClickListener(this,0))
        binding!!.searchInput.setOnEditorActionListener(SearchEditorActionListener(this,1))
        binding!!.searchInput.addTextChangedListener(SearchTextWatcher(this,0))
        // A threshold of 1 lets the suggestion drop-down appear after a single character, anchored
        // to the root view.
        binding!!.searchInput.setThreshold(1)
        binding!!.searchInput.setDropDownAnchor(binding!!.root.id)
        // Both text watchers stay attached and are called in the order they were added.
        binding!!.searchInput.addTextChangedListener(SearchTextWatcher(this,1))
        val clickListener : android.widget.AdapterView.OnItemClickListener = SuggestionClickListener(this,binding!!.searchInput,2 )
        binding!!.searchInput.setOnItemClickListener(clickListener)
        binding!!.searchInput.setOnItemClickListener(SearchItemClickListener(this,1))
        binding!!.searchInput.setSelectAllOnFocus(true)
        suggestionAdapter = SearchSuggestionAdapter(requireContext())
        binding!!.searchInput.setAdapter(suggestionAdapter)

        // The merged data starts as an empty list and is combined with the history and URL data.
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        var merger = MutableLiveData<List<Any>>()
        var emptyHistory = listOf<Any>()
        merger.value = emptyHistory
        SearchViewModel.combineLiveData(merger,
            searchViewModel.repository.historyLiveData,searchViewModel.repository.urlsLiveData).
                observe(viewLifecycleOwner, SwitchingObserver(this,7))


       // Both listeners are stored, but only the voice one is set on the mic here.
       voiceClickListener = SearchFragmentClickListener(this,1)
        secondaryClickListener = SearchFragmentClickListener(this,2)
        binding!!.micButton.setOnClickListener(voiceClickListener)
        adManager?.fifth = DelegatingAdapter(this)
    }
}
