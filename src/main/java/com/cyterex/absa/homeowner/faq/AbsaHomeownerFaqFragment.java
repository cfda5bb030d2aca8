/*
 * Shows a frequently-asked-questions screen. Each lifecycle override passes a fixed request code
 * and its arguments to handleRequest. That method reduces the code by a seed-derived modulus and
 * switches on the result. Creation inflates the layout once, sets the action bar, and then fills a
 * vertical list from two parallel string arrays of questions and answers. Codes that match no case
 * are passed on to BaseFragment's dispatch.
 */
package com.cyterex.absa.homeowner.faq;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.BinaryAdder;
import com.cyterex.absa.homeowner.FaqAdapter;
import com.cyterex.absa.homeowner.FaqItem;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;

import java.util.ArrayList;

public class AbsaHomeownerFaqFragment extends BaseFragment {

    /**
     * Caches the inflated layout so that a later onCreateView reuses it. initRecyclerView looks up
     * the list inside it, so it must be set before case 106 runs.
     */
    private View faqView;

    // Runs the lifecycle work selected by the reduced request code
    private Object handleRequest(int requestCode, Object... dataFromCaller) {
        View view = null;
        // The modulus depends on SeedProvider's value at runtime, so the constants passed by the
        // overrides and the case labels only line up under that seed and must be changed together.
        int code = requestCode % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (code) {
            case 82:
                super.onCreate((Bundle) dataFromCaller[0x0]);
                break;
            case 86:
                if (faqView == null) {
                    // Passing false for attachToRoot leaves attaching to the fragment framework,
                    // which adds the returned view to the container itself.
                    faqView = ((LayoutInflater) dataFromCaller[0]).inflate(R.layout.fragment_absa_homeowner_faq, (ViewGroup) dataFromCaller[1], false);
                }
                setToolBarDetails();
                // Only this case produces a view. Every other case returns null, which
                // onCreateView's cast passes through unchanged.
                view = faqView;
                break;
            case 106:
                super.onViewCreated((View) dataFromCaller[0x0], (Bundle) dataFromCaller[0x1]);
                initRecyclerView();
                break;
            default:
                return super.dispatch(code, dataFromCaller);
        }
        return view;
    }

    private void setToolBarDetails() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.faq_title));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initRecyclerView() {
        RecyclerView faqListItem = (RecyclerView) faqView.findViewById(R.id.faq_recycler_view);
        FragmentActivity context = getActivity();
        FaqItem faqItem = new FaqItem(context);
        ArrayList<FaqItem> faqItems = new ArrayList<>();
        String[] faqQuestions = faqItem.context.getResources().getStringArray(R.array.faq_questions_arary);
        String[] faqAnswers = faqItem.context.getResources().getStringArray(R.array.faq_answers_arary);
        // The loop length comes from the questions array, so the answers array must be at least as
        // long or the loop throws ArrayIndexOutOfBoundsException. Any extra answers are ignored.
        for (int i = 0; i < faqQuestions.length; i = BinaryAdder.add(i, 1)) {
            String question = faqQuestions[i];
            String answer = faqAnswers[i];
            faqItems.add(new FaqItem(question, answer));
        }
        FaqAdapter adapter = new FaqAdapter(faqItems);
        FragmentActivity activity = getActivity();
        faqListItem.setLayoutManager(new LinearLayoutManager(activity));
        faqListItem.setAdapter(adapter);
        // Tells the RecyclerView that changes to the adapter's contents do not change its own
        // size, which spares it a relayout on each change.
        faqListItem.setHasFixedSize(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        handleRequest(68000, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return (View) handleRequest(124212, inflater, group, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        handleRequest(229622, view, bundle);
    }

    @Override
    public Object dispatch(int requestCode, Object... dataFromCaller) {
        return handleRequest(requestCode, dataFromCaller);
    }

}
