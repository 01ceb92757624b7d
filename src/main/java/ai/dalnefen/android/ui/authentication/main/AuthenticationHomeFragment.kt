/*
 * Builds the sign-in landing screen: it inflates the layout binding, turns two text views into
 * formatted strings with clickable spans, and wires the buttons to navigation, to Google sign-in
 * through the host activity, and to skipping login. The binding is assigned in onCreateView and
 * read in onViewCreated, so that call order is required. The first link opens sign-up through the
 * navigation controller, while the terms and privacy links open dialogs on the parent fragment
 * manager. Rendered states go to st, which has an empty body, and the view model is created lazily
 * from this fragment's own store.
 */
package ai.dalnefen.android.ui.authentication.main

import ai.dalnefen.android.R
import ai.dalnefen.android.services.authentication.GoogleAuthInterface
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.android.ui.settings.sections.terms.TermsOfUseFragment
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.NavHostFragment.findNavController
import auth.Action
import auth.Intent2
import base.AuthenticationDirections
import authentication.AuthenticationHomeFragmentInjector
import register.HiltMviFragment
import auth.State
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AuthHomeBinding
import javax.inject.Inject
import app.privacy.PrivacyPolicyFragment
import app.repository.LocalDataRepository
import app.ui.ViewBindingAdapters
import app.ui.ActivityUtils.getCompatColor
import app.ui.ActivityUtils.setActionBarVisibility
import app.ui.FragmentUtils.navigate

@AndroidEntryPoint
class AuthenticationHomeFragment : HiltMviFragment<Intent2, Action, State, AuthenticationViewModel>() {
    /**
     * Fixed constant that getScreenName reports for this screen.
     */
    private val title = SIGN_IN_TITLE

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AuthHomeBinding

    /**
     * Filled by injectIfNeeded; onSkipClick uses it to record that login was skipped.
     */
    @Inject
    lateinit var repository: LocalDataRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base class's return value is ignored; the binding root is what this screen shows.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = AuthHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    // The Hilt base is shared with the register screen; this screen goes through its own injector.
    override fun injectIfNeeded() {
        (generatedComponent() as AuthenticationHomeFragmentInjector).inject(this)
    }

    override fun getScreenName(): String {
        return title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            with(textSecond) {
                val sign_up = resources.getString(R.string.sign_up)
                val strPrefix = resources.getString(R.string.don_t_have_an_account_text)
                // The sign-up word is substituted into the prefix's placeholder, and the span
                // bounds below are measured on this formatted result.
                val strSpan = String.format(strPrefix, sign_up)
                // The start index assumes the format placeholder is the last three characters of
                // the prefix, so the span covers the substituted sign-up word through the end;
                // e.g. prefix "No account? %1s" is 15 long, start 12. Changing the placeholder
                // form or adding text after it shifts the link off the word.
                val start = strPrefix.length - 3
                val end = strSpan.length

                // Passes false to setVisible for this view before its text is built; the spans and
                // movement method below are still applied.
                ViewBindingAdapters.setVisible(this, false)
                val ss = SpannableStringBuilder(strSpan)
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the tap
                // target, which covers only the substituted word.
                ss.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            navigate(findNavController(this@AuthenticationHomeFragment), AuthenticationDirections.toSignUp())
                        }
                    },
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                ss.setSpan(
                    ForegroundColorSpan(
                        getCompatColor(
                            context,
                            R.color.link_text_color,
                        ),
                    ),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
                text = ss
                // ClickableSpan only receives taps when the view has LinkMovementMethod; without
                // it the link is styled but inert.
                movementMethod = LinkMovementMethod.getInstance()
            }
            with(textThird) {
                val strPrefix =
                    resources.getString(R.string.text_footer_privacy_policy)
                val strSuffix = resources.getString(R.string.user_agreement)
                val third = resources.getString(R.string.privacy_policy)
                val toolbar = resources.getString(R.string.app_name)
                // The user agreement, privacy policy and app name are formatted in that order.
                // Link bounds are found by searching the result, so they follow wherever each
                // translation places the words.
                val strSpan = String.format(strPrefix, strSuffix, third, toolbar)
                // indexOf takes the first match, so an earlier identical word in the text gets the
                // link. If the word is missing it returns -1, and setSpan then throws
                // IndexOutOfBoundsException. Example: a match at 20 for a 5-character word gives
                // the range 20 to 25.
                val start1 = strSpan.indexOf(strSuffix)
                val end1 = start1 + strSuffix.length
                val start2 = strSpan.indexOf(third)
                val end2 = start2 + third.length
                val ss1 = SpannableStringBuilder(strSpan)
                ss1.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Shows the terms dialog on the parent fragment manager.
                            TermsOfUseFragment.LAUNCHER.show(parentFragmentManager)
                        }
                    },
                    start1,
                    end1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // Underline, colour and bold share the link's range, so the tappable text is the
                // styled text.
                ss1.setSpan(UnderlineSpan(), start1, end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                ss1.setSpan(
                    ForegroundColorSpan(
                        getCompatColor(
                            context,
                            R.color.defaultOppositeColor,
                        ),
                    ),
                    start1,
                    end1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
                ss1.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start1,
                    end1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
                // The privacy link gets the same click, underline, colour and bold treatment over
                // its own indexOf range.
                ss1.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            PrivacyPolicyFragment.LAUNCHER.show(parentFragmentManager)
                        }
                    },
                    start2,
                    end2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                ss1.setSpan(UnderlineSpan(), start2, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                ss1.setSpan(
                    ForegroundColorSpan(
                        getCompatColor(
                            context,
                            R.color.defaultOppositeColor,
                        ),
                    ),
                    start2,
                    end2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
                ss1.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start2,
                    end2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
                text = ss1
                movementMethod = LinkMovementMethod.getInstance()
            }

            // buttonFirst leads to the sign-in destination, buttonSecond to Google sign-in, and
            // textFirst skips login.
            buttonFirst.setOnClickListener { onSignUpClick(it) }
            buttonSecond.setOnClickListener { onGoogleSignInClick(it) }
            textFirst.setOnClickListener { onSkipClick(it) }
        }
        // activity is null when the fragment is detached; the action bar is hidden only while it
        // is attached.
        activity?.let {
            setActionBarVisibility(it, false)
        }
    }

    /**
     * Navigates to the toSignIn direction; the clicked view is not used.
     */
    private fun onSignUpClick(view: View) {
        navigate(findNavController(this), AuthenticationDirections.toSignIn())
    }

    private fun onGoogleSignInClick(view: View?) {
        startGoogleSignIn()
    }

    private fun onSkipClick(view: View?) {
        // Skipping is ignored once the activity is finishing, so a repeated tap does not launch
        // MainActivity a second time. The skip flag is saved before the activity finishes and the
        // main screen starts.
        activity?.takeIf { !it.isFinishing }
            ?.run {
                repository.setLoginSkipped(true)
                finish()
                MainActivity.start(this)
            }
    }

    private fun startGoogleSignIn() {
        // A null activity, or a host that does not implement GoogleAuthInterface, fails the
        // is-check, so the tap does nothing.
        activity.let { act ->
            if (act is GoogleAuthInterface) act.startGoogleSignIn()
        }
    }

    /**
     * Casts and forwards every state to st, whose body is empty, so state changes do not update
     * this screen.
     */
    override fun render(state: State) {
        st(state as State)
    }

    fun st(state: State) {
    }

    /**
     * Scoped to this fragment's viewModelStore with the default factory; the instance is created
     * on first access to authViewModel.
     */
    private val authViewModel by ViewModelLazy(AuthenticationViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    override fun getViewModel() = authViewModel

    companion object {
        private const val SIGN_IN_TITLE = "Sign in"
    }
}
