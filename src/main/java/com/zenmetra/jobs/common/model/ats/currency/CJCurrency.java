package com.zenmetra.jobs.common.model.ats.currency;

import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;
import com.zenmetra.jobs.common.model.CJBaseObject;
import com.zenmetra.jobs.common.model.CJRealmFile;
import com.zenmetra.jobs.common.model.ICJRealmWrapper;

import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * A currency of the offers' salaries (ISO code and symbol), as the backend sends it and as it is
 * kept in local storage.
 */
public class CJCurrency extends CJBaseObject implements ICJRealmWrapper<CJCurrencyRealm> {
    private String id;
    private String symbol;

    public String getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    /** The stored currency with the ISO code, or null. */
    public static CJCurrency findById(String id) {
        // Returns null when no stored row has this code, and the lookup's error is not passed on.
        return (CJCurrency) CJLocalStorageLayer.getInstance().recoverWithPrimaryKey("id", id, CJCurrency.class, new LocalStorageError());
    }

    /**
     * The symbol of the country's currency: the stored one, else the device's; empty when the
     * country has no currency (e.g. "default").
     */
    public static String getCurrencySymbolByCountry(String country) {
        try {
            // A locale with only a country; the code is upper-cased so that "es" works as "ES".
            Locale locale = new Locale("", country.toUpperCase(Locale.ROOT));
            Currency currency = Currency.getInstance(locale);
            CJCurrency stored = findById(currency.getCurrencyCode());
            // The stored symbol is preferred. Otherwise the device's symbol for that currency in
            // the locale is used.
            return stored != null && stored.getSymbol() != null ? stored.getSymbol() : currency.getSymbol(locale);
        } catch (RuntimeException e) {
            return "";
        }
    }

    @Override
    public CJRealmFile getRealmFile() {
        return CJRealmFile.COMMON;
    }

    @Override
    public Class<?> getObjectClassName() {
        return CJCurrencyRealm.class;
    }

    @Override
    public CJCurrencyRealm getObject() {
        // A new row is built on every call.
        return new CJCurrencyRealm(this);
    }

    @Override
    public void setObject(CJCurrencyRealm object) {
        id = object.getId();
        symbol = object.getSymbol();
    }

    /** The currencies that the backend offers. */
    public static class CJCurrencies {
        private List<CJCurrency> currencies;

        public CJCurrencies(List<CJCurrency> currencies) {
            this.currencies = currencies;
        }

        public List<CJCurrency> getCurrencies() {
            return currencies;
        }
    }
}
