/*
 * Shows text that, when it runs past maxLines or the view's padded height, is cut on its last
 * visible line and finished with an ellipsis plus a tail copied from the end of the full text. The
 * full text is kept in originalText. Each onMeasure restores it and measures it. If the layout
 * overflows, adjustEllipsizeEndText rebuilds the shortened text with enableUpdateOriginText
 * lowered, so setText does not overwrite the stored copy. The width to trim becomes a character
 * count by walking back from the line end, never splitting a CharacterStyle span (tracked with
 * Range).
 */
package com.lorvovik.cornertools.widgets

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lorvovik.cornertools.R
import kotlin.math.max

class EllipsizeTextView : AppCompatTextView {
    /**
     * Used when no ellipsizeText attribute is given; it is one UTF-16 unit long, which
     * setEllipsizeTextWithColor relies on when it starts its colour span at offset 1.
     */
    private val DEFAULT_ELLIPSIS_TEXT = "\u2026"
    private var maxLines: Int? = null
    /**
     * Number of characters from the end of the full text repeated after the ellipsis.
     */
    private var ellipsizeIndex: Int? = null
    private var ellipsizeText: CharSequence? = null
    private var originalText: CharSequence? = null

    constructor (context: Context) : this(context, null)

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val typed = context.obtainStyledAttributes(
                attrs,
                R.styleable.EllipsizeTextView,
                0, 0
            )
            // Defaults to 0, which keeps no tail and shows the ellipsis alone.
            ellipsizeIndex = typed.getInt(R.styleable.EllipsizeTextView_ellipsizeIndex, 0)
            ellipsizeText = typed.getText(R.styleable.EllipsizeTextView_ellipsizeText)
            if (ellipsizeText == null){
                ellipsizeText = DEFAULT_ELLIPSIS_TEXT
            }
            typed.recycle()

        }
        // The property initializers ran after the super constructor had applied the XML maxLines
        // and text, so both are taken again here.
        maxLines = super.getMaxLines().takeIf { it > 0 }
        originalText = text
    }

    override fun setMaxLines(maxLines: Int) {
        // Only forwards a changed value, keeping the cache in step with what isExceedMaxLine
        // checks.
        if (this.maxLines == null || this.maxLines != maxLines) {
            super.setMaxLines(maxLines)
            this.maxLines = maxLines
        }
    }

    /**
     * 宽度测量模式是否为EXACTLY
     */
    private var isExactlyMode = false
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 需要先重置为原本的内容
        setText(originalText)
        // Measuring the restored full text gives a layout that shows how far it overflows; the
        // shortened text from the last pass would not.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //设置精度模式
        isExactlyMode = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
        //获得文本绘制的时的layout对象
        val layout = layout
        //如果超过了最大行数或超出了容器的大小
        if (isExceedMaxLine(layout) || isOutOfBounds(layout)) {
            adjustEllipsizeEndText(layout)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        //更新原本的字符串内容
        if (enableUpdateOriginText){
            originalText = text
        }
        super.setText(text, type)
        if (isExactlyMode) {
            requestLayout()
        }
    }

    private var enableUpdateOriginText = true

    /**
     * 判断是否超过了最大行数
     */
    private fun isExceedMaxLine(layout: Layout): Boolean {
        // A null or non-positive maxLines means no line limit; e.g. maxLines 2 with a 3-line
        // layout returns true.
        return maxLines != null && layout.lineCount>maxLines!! && maxLines!!>0
    }

    /**
     * 判断是否超出了容器的大小
     */
    private fun isOutOfBounds(layout: Layout): Boolean {
        val availableHeight = measuredHeight - paddingBottom - paddingTop
        return layout.height > availableHeight
    }

    /**
     * 调节原本的字符串
     */
    private fun adjustEllipsizeEndText(layout: Layout) {
        var ellipsizeText = ellipsizeText
        // The tail is the last ellipsizeIndex characters, e.g. 4 on "report.pdf" gives ".pdf".
        var suffixText = originalText?.subSequence(originalText!!.length - ellipsizeIndex!!, originalText!!.length)
        //可绘制的宽度
        val availableWidth = layout.width
        //获得最后一行的行号
        val lastLineNumber = max(1, computeMaxLineCount(layout)) - 1
        //最后一行字符串的宽度
        val lastLineWidth = layout.getLineWidth(lastLineNumber)
        //后缀文本的宽度
        val suffixWidth = Layout.getDesiredWidth(suffixText, paint)
        //拼接后缀文本的宽度
        val combineWidth = (Layout.getDesiredWidth(ellipsizeText,paint) + suffixWidth).toInt() + 1
        //获取剪切的结束位置
        var end = layout.getLineEnd(lastLineNumber)
        // Stays false through the setText and append calls below so no shortened text is stored;
        // raised again only at the end.
        enableUpdateOriginText = false
        //如果宽度有溢出，还需要移除的宽度
        //如果最后一行字符串长度+ 拼接上suffix的长度超过了最大长度
        if (lastLineWidth + combineWidth > availableWidth) {
            val remainWidth = (lastLineWidth + combineWidth - availableWidth).toInt()
            //字符串被剪切起始位置
            setText(originalText?.subSequence(0, end)!!.let {
                originalText!!.subSequence(0, end - computeRemovedellipsizeEndCharacterCount(remainWidth, it))
            })
            append(ellipsizeText)
            append(suffixText)
            enableUpdateOriginText = false
        } else {
            // When ellipsis and tail fit, the prefix is only trimmed of leading and trailing
            // whitespace, such as the break at the line end.
            setText(originalText?.subSequence(0, end)?.trim())
            append(ellipsizeText)
            append(suffixText)
        }
        enableUpdateOriginText = true
    }
    /**
     * Returns the first line index whose bottom lies below the padded height, e.g. bottoms 40, 80,
     * 120 with 100 available gives 2; if all fit, the line count.
     */
    private fun computeMaxLineCount(layout: Layout): Int {
        val availableHeight = measuredHeight - paddingTop - paddingBottom
        var i = 0
        val layoutLineCount = layout.lineCount
        if (layoutLineCount >= 0) {
            do {
                val lineBottom = layout.getLineBottom(i)
                if (availableHeight < lineBottom) {
                    return i
                }
                i++
            } while (i <= layoutLineCount)
        }
        return layout.lineCount
    }
    /**
     * Steps back one code point at a time from the end, measuring the tail from there, until it is
     * at least widthDiff wide. A point inside a span jumps to the span start, so a styled run is
     * dropped whole. It returns the tail length in UTF-16 units. E.g. "abcdef" at 10px each with
     * widthDiff 25 stops at index 3 (30px) and returns 3.
     */
    private fun computeRemovedellipsizeEndCharacterCount(widthDiff: Int, text: CharSequence): Int {
        if (TextUtils.isEmpty(text)) {
            return 0
        }
        val characterStyleRanges = computeCharacterStyleRanges(text)
        var index: Int
        var range: Range<Int>?
        var currentWidth = 0
        var remainingLength = text.toString()
        var maxLen = remainingLength.codePointCount(0, text.length)
        while (maxLen > 0 && widthDiff > currentWidth) {
            maxLen--
            index = remainingLength.offsetByCodePoints(0, maxLen)
            range = computeCharacterStyleRange(characterStyleRanges, index)
            if (range != null) {
                index = range.lower!!
                maxLen = remainingLength.codePointCount(0, index)
            }
            currentWidth = Layout.getDesiredWidth(text.subSequence(index, text.length), paint).toInt()
        }
        remainingLength = text.toString()
        // Turns the code point count back into a char offset, so a surrogate pair counts as two
        // units.
        index = remainingLength.offsetByCodePoints(0, maxLen)
        return text.length - index
    }



    /**
     * Lists the start and end of every CharacterStyle span; unstyled text gives an empty list.
     */
    private fun computeCharacterStyleRanges(text: CharSequence): List<Range<Int>> {
        val spannableStringBuilder = SpannableStringBuilder.valueOf(text)
        val spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length, CharacterStyle::class.java)
        return if (!(spans == null || spans.isEmpty())) {
            ArrayList<Range<Int>>().apply {
                for (span in spans)
                    this.add(Range(spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span)))
            }
        } else {
            emptyList()
        }
    }

    /**
     * Returns the first range holding index, or null; an index equal to a span's end is outside
     * it.
     */
    private fun computeCharacterStyleRange(characterStyleRanges: List<Range<Int>>, index: Int): Range<Int>? {
        if (characterStyleRanges.isEmpty()) {
            return null
        }
        for (range in characterStyleRanges) {
            if (range.contains(index)) {
                return range
            }
        }
        return null
    }

    /**
     * Nothing here requests layout, so the values apply from the next measure.
     */
    fun setEllipsizeText(ellipsizeText: CharSequence, ellipsizeIndex: Int) {
        this.ellipsizeText = ellipsizeText
        this.ellipsizeIndex = ellipsizeIndex
    }

    /**
     * color is a colour resource id; the span covers everything after the one-character default
     * ellipsis, so "more" becomes an ellipsis then "more" in that colour.
     */
    fun setEllipsizeTextWithColor(ellipsizeText: CharSequence, ellipsizeIndex: Int, color: Int) {
        this.ellipsizeIndex = ellipsizeIndex
        with(SpannableString(DEFAULT_ELLIPSIS_TEXT + ellipsizeText)) {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), 1, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this@EllipsizeTextView.ellipsizeText = this
        }
    }



    /**
     * Bounds with lower ≤ upper enforced at construction; contains treats them as [lower, upper).
     */
    class Range<T : Comparable<T>> {
        val lower: T

        private val upper: T

        constructor (lower: T, upper: T) {

            this.lower = lower!!

            this.upper = upper!!

            require(!(lower > upper)) { "lower must be less than or equal to upper" }

        }


        fun contains(value: T): Boolean {

            return value >= lower && value < upper

        }

    }

}
