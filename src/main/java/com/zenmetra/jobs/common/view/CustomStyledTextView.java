/*
 * Builds text from a format string resource and zero or more string resource arguments; when a
 * RichTextFormat is given, each argument's occurrence in the result gets its color, size and font
 * through spans. Without a format, or without arguments, it sets the plain resolved string. Each
 * constructor runs init and then updateView after the superclass constructor, and updateView here
 * only defers to the superclass.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.zenmetra.jobs.common.utils.FontUtils;

/**
 * TextView subclass for displaying different style parts of one String (Rich text)
 */
public class CustomStyledTextView extends CustomTextView {

   public CustomStyledTextView(Context context) {
      super(context);
      init(null);
      updateView();
   }

   public CustomStyledTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(attrs);
      updateView();
   }

   public CustomStyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(attrs);
      updateView();
   }

   @Override
   protected void updateView() {
      super.updateView();
   }

   /**
    * mainText and each paramText are string resource IDs; the resolved arguments fill mainText's
    * format specifiers through Resources.getString(int, Object...).
    */
   public void setRichText(RichTextFormat richTextFormat, int mainText, int... paramText) {

   Resources res = getResources();

   String paramString;
   if (richTextFormat != null) {
      if (paramText.length > 0) {

         String[] paramsString = new String[paramText.length];
         for (int i = 0; i < paramText.length; i++) {
            paramsString[i] = res.getString(paramText[i]);
         }

         paramString = res.getString(mainText, paramsString);
         SpannableString spannableText = new SpannableString(paramString);

         for (int i = 0; i < paramText.length; i++) {

            // Each argument is resolved again and searched in the formatted result; empty ones are
            // skipped, and indexOf finds only the first match, so an argument whose text also
            // occurs earlier in the sentence styles that earlier occurrence.
            String param = res.getString(paramText[i]);

            if(!TextUtils.isEmpty(param)){

               int startIndex = paramString.indexOf(param);
               if (startIndex < 0) {
                  continue;
               }
               int endIndex = (startIndex + param.length());

               // A parameter that does not appear in the formatted text is left unstyled.
               spannableText.setSpan(new ForegroundColorSpan(richTextFormat.color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

               // The true flag makes textSize read as dip rather than raw pixels.
               spannableText.setSpan(new AbsoluteSizeSpan(richTextFormat.textSize, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

               // The typeface is resolved by FontUtils from the format's font name.
               spannableText.setSpan(new CustomTypefaceSpan("", FontUtils.getTypefaceFromFontName(richTextFormat.fontName)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
         }

         this.setText(spannableText);

      } else {
         // Example: I have an animal
         paramString = res.getString(mainText);
         this.setText(paramString);
      }

   } else {

      if (paramText.length > 0) {
         // Example: I have an {animal}
         String[] paramsString = new String[paramText.length];
         for (int i = 0; i < paramText.length; i++) {
            paramsString[i] = res.getString(paramText[i]);
         }
         paramString = res.getString(mainText, paramsString);
      } else {
         // Example: I have an animal
         paramString = res.getString(mainText);
      }
      this.setText(paramString);

   }

   }

   /**
    * Holder for the span settings, read directly by setRichText: color is the value given to
    * ForegroundColorSpan and textSize is in dip.
    */
   public static class RichTextFormat {

      String fontName;
      int color;
      int textSize;

      public RichTextFormat(String fontName, int color, int textSize) {
         this.fontName = fontName;
         this.color = color;
         this.textSize = textSize;
      }
   }

}
