/*
 * Rebuilds a TextView's text so that each case-insensitive literal occurrence of a search string
 * gets a background color and bold style. A null or empty search sets the text back to an unstyled
 * copy, which drops earlier highlights. Otherwise each regex match adds two spans over the same
 * range, and the styled copy then replaces the text.
 */
@file:JvmName("TextHighlighter")

package develop.beta1139.ocr_player.view

import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import develop.beta1139.ocr_radio.R
import java.util.regex.Pattern

fun TextView.highlight(search: String?) {
    val spannableString = SpannableStringBuilder(text.toString())

    // TextUtils.isEmpty is true for both null and "".
    if (TextUtils.isEmpty(search)) {
        text = spannableString
    }
    else {
        // The search is matched as literal text, as the server searches it.
        val pattern = Pattern.compile(
            Pattern.quote(search),
            Pattern.CASE_INSENSITIVE
        )
        // The matcher scans the current text while spans go on its string copy; the offsets line
        // up because both hold the same characters.
        val m = pattern.matcher(text)

        // Example: searching "ab" in "Abcab" finds 0..2 and 3..5; matches never overlap because
        // find resumes after the previous match.
        while (m.find()) {
            spannableString.setSpan(
                BackgroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.highlight_text
                    )
                ),
                m.start(), m.end(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                m.start(), m.end(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        // Spans set on the builder appear only once it is assigned back as the text.
        text = spannableString
    }
}
