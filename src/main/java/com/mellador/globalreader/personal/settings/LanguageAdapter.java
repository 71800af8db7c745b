/*
 * A list adapter over the languages from three parallel string-array resources: names, codes and
 * countries. It tracks one selected row. The constructor loads the items and chooses the first
 * selection from the saved index or, when nothing is saved, from the device locale.
 * setSelectedPosition redraws every row so that exactly the new row shows as selected.
 */
package com.mellador.globalreader.personal.settings;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlerio.reader.DkEnv;
import com.mellador.global.R;

import app.reader.curl.AppPreferences;
import app.util.LocaleUtils;

import java.util.ArrayList;

public class LanguageAdapter extends BaseQuickAdapter<LanguageAdapter.LanguageItem, BaseViewHolder> {

    /**
     * The index of the highlighted row. It drives each row's selected state in convert.
     */
    public int selectedPosition;

    public LanguageAdapter(int layoutResId) {
        super(layoutResId);
        loadLanguages();
    }

    @Override
    public void convert(BaseViewHolder holder, LanguageItem item) {
        holder.setText(R.id.title, item.name);
        // The position is compared with the holder's adapter position, so a recycled row loses a
        // stale highlight on rebind.
        boolean selected = selectedPosition == holder.getAdapterPosition();
        holder.itemView.setSelected(selected);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // notifyDataSetChanged rebinds every row, clearing the old highlight and setting the new
        // one in a single pass.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public final void loadLanguages() {
        Context context = DkEnv.get().getApplication();
        String[] languageNames = context.getResources().getStringArray(R.array.personal__language_name_arr);
        String[] languageCodes = context.getResources().getStringArray(R.array.personal__language_code_arr);
        String[] languageCountries = context.getResources().getStringArray(R.array.personal__language_country_arr);
        ArrayList<LanguageItem> items = new ArrayList<>(languageNames.length);
        // The loop runs over the names array, so the codes and countries arrays need at least as
        // many entries or indexing throws.
        for (int i = 0; i < languageNames.length; i++) {
            items.add(new LanguageItem(languageNames[i], languageCodes[i], languageCountries[i]));
        }
        setNewInstance(items);

        //Init selectedPosition
        selectedPosition = AppPreferences.getInstance().getLanguageIndex();
        // -1 means no saved choice. A match on language alone keeps moving to the last such row,
        // and a language-plus-country match stops at once. For example, with codes [en, es, es],
        // countries [US, ES, MX] and locale es/AR, the result is 2; for es/ES it is 1.
        if (selectedPosition == -1) {
            String language = LocaleUtils.language;
            String country = LocaleUtils.country;
            for (int i = 0; i < languageCodes.length; i++) {
                if (languageCodes[i].equals(language)) {
                    selectedPosition = i;
                }

                if (languageCodes[i].equals(language) && languageCountries[i].equals(country)) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        // When no saved index exists and no code matches the locale, the first language is
        // selected.
        if (selectedPosition == -1) {
            selectedPosition = 0;
        }

    }

    public static class LanguageItem {
        public String name, code, country;

        public LanguageItem(String name, String code, String country) {
            this.name = name;
            this.code = code;
            this.country = country;
        }

        public String getCode() {
            return code;
        }

        public String getCountry() {
            return country;
        }
    }
}
