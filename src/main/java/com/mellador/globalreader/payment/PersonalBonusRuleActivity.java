/*
 * Shows a fixed help screen of bonus-rule questions and answers. onCreate sets the title, builds
 * five string-resource pairs in display order, and gives them to a quick adapter that binds each
 * pair into one row of a vertical RecyclerView. Views fetched through findCachedView are kept in a
 * map keyed by view id.
 */
package com.mellador.globalreader.payment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlerio.reader.ui.general.TitleBar;
import com.mellador.pay.R;

import f.d.a.dialog.TrackedActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PersonalBonusRuleActivity extends TrackedActivity {
    public TitleBar titleBar;

    public BonusRulesAdapter adapter;
    /**
     * Filled lazily by findCachedView and read back on later calls for the same id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Holds the question and answer pairs in the order they appear on screen, and is passed to the
     * adapter once the list view is set up.
     */
    public final ArrayList<QuestionAnswer> questions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_bonus_rule);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.personal__check_in_rules);

        // Question 1 is added first, so it becomes the top row.
        questions.add(new QuestionAnswer(R.string.personal__bonus_rules_question_1,
                R.string.personal__bonus_rules_answer_1));
        questions.add(new QuestionAnswer(R.string.personal__bonus_rules_question_2,
                R.string.personal__bonus_rules_answer_2));
        questions.add(new QuestionAnswer(R.string.personal__bonus_rules_question_3,
                R.string.personal__bonus_rules_answer_3));
        questions.add(new QuestionAnswer(R.string.personal__bonus_rules_question_4,
                R.string.personal__bonus_rules_answer_4));
        questions.add(new QuestionAnswer(R.string.personal__bonus_rules_question_5,
                R.string.personal__bonus_rules_answer_5));

        adapter = new BonusRulesAdapter(R.layout.bonus_question_answer_item);

        // The layout must contain bonus_rules_rv, otherwise the lookup returns null and the next
        // line fails.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.bonus_rules_rv);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The layout manager is set before the list is given to the adapter, so rows can be laid
        // out as soon as data arrives.
        recyclerView.setAdapter(adapter);

        adapter.setList(questions);
    }

    /**
     * Looks the view up once and keeps it in the cache for later calls.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        // On a miss the view is searched with findViewById. Only non-null results are stored, so
        // an id that is absent is searched again on every call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public String getPageName() {
        // Fixed page name this screen reports through its TrackedActivity base.
        return "bonus_rule";
    }

    public static final class BonusRulesAdapter extends BaseQuickAdapter<QuestionAnswer, BaseViewHolder> {

        public BonusRulesAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, QuestionAnswer item) {
            // The int overload of setText takes a string resource id, so each row shows the
            // localized question and answer for its pair.
            holder.setText(R.id.bonus_rule_question, item.getQuestionRes());
            holder.setText(R.id.bonus_rule_answer, item.getAnswerRes());
        }

    }

    /**
     * Immutable pair of string resource ids, one for the question and one for the answer.
     */
    public static final class QuestionAnswer {

        public final int questionRes;
        public final int answerRes;

        public QuestionAnswer(@StringRes int questionRes, @StringRes int answerRes) {
            this.questionRes = questionRes;
            this.answerRes = answerRes;
        }

        public final int getAnswerRes() {
            return answerRes;
        }

        public final int getQuestionRes() {
            return questionRes;
        }

    }

}
