/*
 * Runs a search bar that turns typed or spoken text either into a browser launch or into a tracked
 * search. search reads the input text and checks it against Patterns.WEB_URL; a match opens
 * BrowserActivity directly, anything else goes through fetchSuggestions to SearchTracker. openUri
 * launches a given URI and then empties the bar. The listeners made in onViewCreated each get this
 * fragment and an integer, so the fragment's public methods are where their events arrive. Voice
 * results come back through onActivityResult under request code 122, fill the input and run search
 * as a "voice" search.
 */
package com.dravirio.home.views.newsfeed

import app.adapter2.WrapperAdapter
import app.home.adfeed.SuggestionClickListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.databinding.SearchBarBindingBase
import androidx.core.content.ContextCompat
import app.callbacks.SearchClickCallback
import app.search.HistoryStore
import com.dravirio.home.ColorResIds
import com.dravirio.home.LayoutIds
import com.dravirio.home.browser.BrowserActivity
import app.newsfeed.search.NewSearchTextWatcher
import app.newsfeed.search.SearchClickListener
import app.newsfeed.search.SearchEditorActionListener
import app.newsfeed.search.SearchItemClickListener
import app.newsfeed.search.SearchTouchListener
import app.observers.SwitchingObserver
import app.search.MultiTypeHolder
import app.search.SearchSuggestionAdapter
import timber.log.Timber
import tracking.SearchTracker
import app.util.AppUtils
import app.search.viewmodel.SearchViewModel

@SuppressLint("ClickableViewAccessibility")
class NewSearchFragment : Fragment() {
    /**
     * Read from the "placement" argument in onCreate, empty when absent, and sent as the source or
     * placement of every search.
     */
    var placement: String = ""
    var binding: SearchBarBindingBase? = null
    var voiceClickListener: SearchClickListener? = null
    var secondaryClickListener: SearchClickListener? = null
    var suggestionHelper: MultiTypeHolder? = null
    var suggestionAdapter: SearchSuggestionAdapter? = null
    var emptyQueryListener: (() -> Unit)? = null
    var unusedHelper: HistoryStore? = null
    val items = ArrayList<Any>()

    val viewModel: SearchViewModel by viewModels()

    companion object {
        private const val SPEECH_REQUEST_CODE = 122
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<SearchBarBindingBase>(
            inflater,
            LayoutIds.new_fragment_search,
            container,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The recognizer is destroyed before the helper is dropped so it does not outlive the
        // view.
        suggestionHelper?.destroyRecognizer()
        suggestionHelper = null
        suggestionAdapter = null
        items.clear()
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onCreateView, so it is non-null here; methods below that use binding!! throw if
        // called after onDestroyView.
        val binding = this.binding!!

        binding.searchInput.setOnTouchListener(SearchTouchListener(this, 0))
        binding.searchRow.setOnTouchListener(SearchTouchListener(this, 1))

        suggestionHelper = MultiTypeHolder(this)

        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this, 0))
        binding.searchInput.addTextChangedListener(NewSearchTextWatcher(this, 0))

        // With a threshold of 1 the suggestion dropdown can open after the first typed character.
        binding.searchInput.threshold = 1
        binding.searchInput.dropDownAnchor = binding.root.id
        binding.searchInput.addTextChangedListener(NewSearchTextWatcher(this, 1))

        binding.searchInput.onItemClickListener = SuggestionClickListener(this, binding.searchInput, 1)
        // This assignment replaces the SuggestionClickListener set just above, so only
        // SearchItemClickListener receives item clicks.
        binding.searchInput.onItemClickListener = SearchItemClickListener(this, 0)

        binding.searchInput.setSelectAllOnFocus(true)

        val suggestionAdapter = SearchSuggestionAdapter(requireContext())
        this.suggestionAdapter = suggestionAdapter
        binding.searchInput.setAdapter(suggestionAdapter)

        val idMap = MutableLiveData<Any>()
        // The first source starts with an empty list, so the combined data has a value from it
        // before any other source emits.
        idMap.value = emptyList<Any>()

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed.
        SearchViewModel.combineLiveData(idMap, viewModel.repository.historyLiveData, viewModel.repository.urlsLiveData).observe(viewLifecycleOwner, SwitchingObserver(this, 6))

        voiceClickListener = SearchClickListener(this, 0)

        secondaryClickListener = SearchClickListener(this, 1)

        // The button starts with the voice listener; onActivityResult puts the same listener back
        // after a speech result.
        binding.searchButton.setOnClickListener(voiceClickListener)

        suggestionHelper?.fifth = WrapperAdapter(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes return early and leave the button untouched.
        if (requestCode != SPEECH_REQUEST_CODE)
            return

        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("android.speech.extra.RESULTS")) {

            // Only the first recognized phrase is used; a missing result list gives an empty
            // query.
            val spokenText = data.getStringArrayListExtra("android.speech.extra.RESULTS")?.get(0) ?: ""

            binding!!.searchInput.setText(spokenText)
            search("voice", "Voice")

            suggestionHelper?.cancelRecognition()
        }

        // Runs whether speech succeeded or not: the button gets its listener, full opacity and the
        // primary tint back.
        val voiceListener = voiceClickListener
        val button = binding!!.searchButton

        button.setOnClickListener(voiceListener)
        button.alpha = 1.0f

        button.drawable?.setTint(ContextCompat.getColor(requireContext(), ColorResIds.primary))
    }

    fun openUri(searchUri: Uri, source: String?, location: String) {
        Timber.f("SEARCH TRIGGERED")

        var intent = Intent(Intent.ACTION_VIEW)
        intent.data = searchUri
        val pkgInfo = intent.`package`

        // Without a target package the URI is opened in the in-app browser
        if (pkgInfo == null) {
            // NEW_TASK lets the launch work from a non-activity context as well.
            intent = Intent(context, BrowserActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                source?.let {
                    putExtra("source", it)
                }
                putExtra("location", location)
                putExtra("adType", "Typed")
                putExtra("revenueSource", "YHS")
                data = searchUri
            }
        }

        AppUtils.setFragmentResult(this, Bundle(0))

        // If the fragment is detached the context is null and nothing starts, yet the input is
        // still cleared below.
        context?.startActivity(intent)

        // The bar is emptied and unfocused so it is blank when the user comes back.
        binding!!.searchInput.setText("")
        binding!!.searchInput.clearFocus()
    }

    fun search(location: String, type: String) {
        val query = binding!!.searchInput.text.toString()

        // Typed web addresses open directly in the browser, anything else is searched
        if (Patterns.WEB_URL.matcher(query).matches()) {
            binding!!.searchInput.setText("")

            val intent = Intent(context, BrowserActivity::class.java).apply {
                action = "com.applock.launcher.action.BROWSER"
                data = Uri.parse(if(!query.startsWith("http://") && !query.startsWith("https://")) "https://$query" else query)

                putExtra("location", location)
                putExtra("source", this@NewSearchFragment.placement)
            }

            AppUtils.setFragmentResult(this, Bundle(0))

            context?.startActivity(intent)
        }
        else {
            // Passes this fragment's own placement, not a parameter, as the placement.
            fetchSuggestions(query, this@NewSearchFragment.placement, location, type)
        }
    }

    fun fetchSuggestions(query: String, placement: String, location: String, type: String) {
        // The callback carries the same query, location, placement and type, so it can act on this
        // search when the tracker finishes.
        SearchTracker.performSearch(context, query, location, placement, type, SearchClickCallback(this, query, location, placement, type))
    }
}
