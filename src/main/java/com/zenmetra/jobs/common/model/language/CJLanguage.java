package com.zenmetra.jobs.common.model.language;

import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;
import com.zenmetra.jobs.common.model.CJBaseObject;
import com.zenmetra.jobs.common.model.CJRealmFile;
import com.zenmetra.jobs.common.model.ICJRealmWrapper;
import com.zenmetra.jobs.common.model.Provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * A language of the languages catalogue, kept in local storage.
 */
public class CJLanguage extends CJBaseObject implements ICJRealmWrapper<CJLanguageRealm> {
    /**
     * Every getter reads this row, so it must be set first, by create or by setObject.
     */
    private CJLanguageRealm realmObject;

    /** Custom: a language made in the app (not read from local storage). */
    public enum Type {
        Custom
    }

    /** A language of the given type with the attributes "id", "iso" and "name" (each may be missing). */
    public static CJLanguage create(Type type, HashMap<String, String> attributes) {
        CJLanguageRealm row = new CJLanguageRealm();
        // The row's id cannot be null, so a missing "id" becomes an empty string.
        row.setId(attributes.getOrDefault("id", ""));
        row.setIso(attributes.get("iso"));
        row.setName(attributes.get("name"));
        CJLanguage language = new CJLanguage();
        language.setObject(row);
        // Marks the language as made in the app rather than read from local storage.
        language.setProvider(Provider.CUSTOM);
        return language;
    }

    public String getId() {
        return realmObject.getId();
    }

    public String getIso() {
        return realmObject.getIso();
    }

    public String getName() {
        return realmObject.getName();
    }

    /** The name shown for the locale suffix (see getLocaleSuffix): the catalogue keeps one name per language. */
    public String getLocalizedName(String localeSuffix) {
        return getName();
    }

    /** The suffix that names a language in the locale: its language code. */
    public static String getLocaleSuffix(Locale locale) {
        // E.g. a Spanish locale for Spain gives "es".
        return locale.getLanguage();
    }

    @Override
    public String toString() {
        return getName();
    }

    /** The stored languages; null when local storage fails. */
    public static ArrayList<CJLanguage> findAll() {
        return (ArrayList<CJLanguage>) CJLocalStorageLayer.getInstance().findAllObjects(CJLanguage.class, new LocalStorageError());
    }

    /** The stored languages that are popular in the locale's country; null when local storage fails. */
    public static ArrayList<CJLanguage> getPopularLanguages(Locale locale) {
        ArrayList<CJLanguage> languages = findAll();
        if (languages == null) {
            return null;
        }
        // Locale.ROOT keeps lowercasing the same under every default locale; a Turkish one would
        // turn "I" into a dotless "ı".
        String country = locale.getCountry().toLowerCase(Locale.ROOT);
        ArrayList<CJLanguage> popular = new ArrayList<>();
        for (CJLanguage language : languages) {
            String popularIn = language.realmObject.getPopularIn();
            // popularIn is a comma list of country codes. Spaces around commas are dropped and
            // case is ignored, so "ES , fr" matches locales for Spain or France.
            List<String> countries = popularIn == null ? new ArrayList<>() : Arrays.asList(popularIn.toLowerCase(Locale.ROOT).split("\\s*,\\s*"));
            if (countries.contains(country)) {
                popular.add(language);
            }
        }
        return popular;
    }

    @Override
    public CJRealmFile getRealmFile() {
        return CJRealmFile.COMMON;
    }

    @Override
    public Class<?> getObjectClassName() {
        return CJLanguageRealm.class;
    }

    @Override
    public CJLanguageRealm getObject() {
        return realmObject;
    }

    @Override
    public void setObject(CJLanguageRealm object) {
        realmObject = object;
    }
}
