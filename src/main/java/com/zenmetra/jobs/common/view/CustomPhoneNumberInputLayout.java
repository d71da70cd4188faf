package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenmetra.jobs.databinding.CustomPhoneNumberLayoutBinding;

/**
 * A phone number input: a prefix field and a number field, read together as one string.
 */
public class CustomPhoneNumberInputLayout extends FrameLayout {

    private final CustomPhoneNumberLayoutBinding binding;

    public CustomPhoneNumberInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomPhoneNumberLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Shows the number, without the prefix when it starts with the one in the prefix field. */
    public void setPhoneNumber(String phoneNumber) {
        String prefix = binding.etPhonePrefix.getText().toString();
        if (!prefix.isEmpty() && phoneNumber.startsWith(prefix)) {
            phoneNumber = phoneNumber.substring(prefix.length());
        }
        binding.etPhoneNumber.setText(phoneNumber);
    }

    /** The prefix followed by the number, as typed. */
    public String getStringPhoneNumber() {
        return binding.etPhonePrefix.getText().toString() + binding.etPhoneNumber.getText().toString();
    }
}
