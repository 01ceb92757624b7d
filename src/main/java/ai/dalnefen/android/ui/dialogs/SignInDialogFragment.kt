/*
 * Builds a bottom sheet that invites the user to sign in, offering an app login, a Google sign-in
 * via the host activity, and a sign-up link. An optional message passed through the arguments
 * replaces the title. The footers are built as spanned text in which only selected ranges are
 * clickable and styled. The companion's show is the entry point, and it adds at most one instance
 * per fragment manager.
 */
package ai.dalnefen.android.ui.dialogs

import ai.dalnefen.android.R
import ai.dalnefen.android.services.authentication.GoogleAuthInterface
import ai.dalnefen.android.ui.authentication.AuthenticationActivity
import ai.dalnefen.android.ui.settings.sections.terms.TermsOfUseFragment
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.billing.model.NavTarget
import app.databinding.SignInBottomSheetBinding
import app.ui.ActivityUtils.getCompatColor
import app.ui.ViewBindingAdapters.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.privacy.PrivacyPolicyFragment

class SignInDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: SignInBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of the super call is discarded because the binding's root is returned as the
        // sheet's view instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SignInBottomSheetBinding.inflate(inflater, container, false).apply {
            // Setting the fragment as lifecycle owner lets any LiveData expressions in the layout
            // update while the sheet is shown.
            lifecycleOwner = this@SignInDialogFragment
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or empty message leaves the layout's default text and keeps the title visible;
        // a non-empty one replaces the text and removes the title from the layout.
        arguments?.let {
            val message = it.getString(ARG_MESSAGE_TEXT)
            if (!message.isNullOrEmpty()) {
                binding.messageText.text = it.getString(ARG_MESSAGE_TEXT)
                binding.title.visibility = View.GONE
            }
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.primaryButton.setOnClickListener {
            // Closes the sheet first and then opens the authentication screen on its login target.
            dismiss()
            startAuthentication(view.context,NavTarget.LOGIN)
        }
        binding.secondaryButton.setOnClickListener {
            // If the host activity does not implement GoogleAuthInterface, the tap only closes the
            // sheet.
            if (activity is GoogleAuthInterface) (activity as GoogleAuthInterface).startGoogleSignIn()
            dismiss()
        }

        //dont have an account text and sign up button
        //start
        binding.footerText.apply {
            val signUp = resources.getString(R.string.sign_up)
            val format = resources.getString(R.string.don_t_have_an_account_text)
            var text = String.format(format, signUp)
            // The clickable range starts three characters before the end of the unformatted
            // pattern, so it assumes the pattern ends with a three-character placeholder ("%1s");
            // changing the string resource shifts the link.
            val clickStart: Int = format.length - 3
            // For a pattern such as "Don't have an account? %1s" (26 chars), clickStart is 23, and
            // text ends at 30, so the span covers exactly "Sign up".
            val clickEnd: Int = text.length
            setVisible(this, false)
            val span: Spannable = SpannableStringBuilder(text)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The sign-up link opens the same authentication screen as the primary button,
                    // but with the register target.
                    startAuthentication(view.context,NavTarget.REGISTER)
                }
            }, clickStart, clickEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(
                ForegroundColorSpan(getCompatColor(this.context, R.color.link_text_color)),
                clickStart,
                clickEnd,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            span.setSpan(StyleSpan(Typeface.BOLD), clickStart, clickEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)


            this.text = span
            // ClickableSpan taps reach onClick only when the TextView uses a link movement method.
            movementMethod = LinkMovementMethod.getInstance()
        }
        //end

        //text footer for terms of use and privacy policy
        //start
        binding.footerTextPrivacy.apply {
            var text = resources.getString(R.string.text_footer_privacy_policy)
            val text_terms_of_use = resources.getString(R.string.user_agreement)
            val text_privacy_policy = resources.getString(R.string.privacy_policy)
            val app_name = resources.getString(R.string.app_name)
            // The pattern takes three arguments in order: terms label, privacy label and app name.
            text = String.format(text, text_terms_of_use, text_privacy_policy, app_name)
            // indexOf returns the first match, or -1 if the label is missing from the formatted
            // text; setSpan throws on a negative start, so both labels must appear verbatim in the
            // footer string.
            val startTerms: Int = text.indexOf(text_terms_of_use)
            val endTerms: Int = startTerms + text_terms_of_use.length
            val startPrivacyPolicy: Int = text.indexOf(text_privacy_policy)
            val endPrivacyPolicy: Int = startPrivacyPolicy + text_privacy_policy.length
            val span: Spannable = SpannableStringBuilder(text)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The parent fragment manager is read when the link is tapped, not when the
                    // span is built.
                    val fragmentManager = parentFragmentManager
                    TermsOfUseFragment.LAUNCHER.show(fragmentManager)
                }
            }, startTerms, endTerms, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(UnderlineSpan(), startTerms, endTerms, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            span.setSpan(
                ForegroundColorSpan(getCompatColor(this.context, R.color.defaultOppositeColor)),
                startTerms,
                endTerms,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            span.setSpan(StyleSpan(Typeface.BOLD), startTerms, endTerms, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val fragmentManager = parentFragmentManager
                    PrivacyPolicyFragment.LAUNCHER.show(fragmentManager)
                }
            }, startPrivacyPolicy, endPrivacyPolicy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(
                UnderlineSpan(),
                startPrivacyPolicy,
                endPrivacyPolicy,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(getCompatColor(this.context, R.color.defaultOppositeColor)),
                startPrivacyPolicy,
                endPrivacyPolicy,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                startPrivacyPolicy,
                endPrivacyPolicy,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            this.text = span
            // Without this both links would render styled but ignore taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        //end

    }

    private fun startAuthentication(context: Context, navTarget: NavTarget) {
        // Both the login and register paths go through here and differ only in the NavTarget
        // passed.
        AuthenticationActivity.start(context, navTarget)
    }

    companion object {
        private const val ARG_MESSAGE_TEXT = "messageText"

        fun show(fragmentManager: FragmentManager, messageText: String? = null) {
            val tag = SignInDialogFragment::class.java.name
            // Returns early if a sheet with this tag is already attached, so repeated calls do not
            // stack copies.
            if (fragmentManager.findFragmentByTag(tag)?.isAdded == true) {
                return
            }
            SignInDialogFragment().apply {
                // A null message is still stored; onViewCreated then treats it like an empty one
                // and keeps the default title.
                arguments = Bundle(1).apply { putString(ARG_MESSAGE_TEXT, messageText) }
            }.show(fragmentManager, tag)
        }
    }
}
