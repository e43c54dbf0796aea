/*
 * Toggles the expandable description sections on the threat descriptions screen, one listener per
 * section, chosen by the index given at construction. Each click first logs an event naming the
 * section's threat type with the fragment's placement. A hidden section is then made visible, the
 * fragment's read counter goes up by one, and `showOnlySection` is called with that text view. A
 * visible section is set to GONE instead, and its arrow image is reset to the down arrow. Indexes
 * 0 to 8 pick fixed sections, and any other index falls through to the hacking tool section.
 */
package com.dravirio.home.shield.ui.fragments;

import android.view.View;
import android.widget.TextView;

import com.dravirio.home.CommonUtils;
import com.dravirio.home.DrawableResources;

import app.databinding.ThreatDescriptionBinding;

public final class ThreatDescriptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 8 select one threat each and anything else selects
     * hacking tool.
     */
    public final int index;
    public final ThreatDescriptionsFragment this$0;
    /**
     * Binding that holds every section's description text view and arrow image view; each case
     * reads only its own pair.
     */
    public final ThreatDescriptionBinding $this_apply;

    public ThreatDescriptionClickListener(ThreatDescriptionsFragment threatDescriptionsFragment, ThreatDescriptionBinding threatDescriptionBinding, int i) {
        this.index = i;
        this.this$0 = threatDescriptionsFragment;
        this.$this_apply = threatDescriptionBinding;
    }

    // index selects which threat's description is expanded or collapsed
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The event is sent on every click, whether the section is opening or closing.
                CommonUtils.sendEvent(8, "description_selected", "payware", "threat_description_clicked", this.this$0.getPlacement());
                ThreatDescriptionBinding binding = this.$this_apply;
                ThreatDescriptionsFragment threatDescriptionsFragment = this.this$0;
                TextView textView = binding.paywareDescriptionTextview;
                // The visibility values are the Android constants VISIBLE (0), INVISIBLE (4) and
                // GONE (8).
                int visibility2 = textView.getVisibility();
                // Only a non-visible section can open, and only INVISIBLE or GONE qualify; any
                // other value leaves the view untouched after the event is sent.
                if (visibility2 != 0) {
                    if (visibility2 == 4 || visibility2 == 8) {
                        // The counter goes up on every opening, even for a section read before:
                        // opening payware, closing it and opening it again adds 2.
                        threatDescriptionsFragment.setDescriptionsReadCount(threatDescriptionsFragment.getDescriptionsReadCount() + 1);
                        textView.setVisibility(View.VISIBLE);
                        // The fragment is handed the opened text view after it is made visible, so
                        // it receives the section that should stay open.
                        threatDescriptionsFragment.showOnlySection(textView);
                        return;
                    }
                    return;
                }
                // Closing changes only this section's text and arrow; the read counter is not
                // lowered.
                textView.setVisibility(View.GONE);
                // The arrow is reset to the down icon only here; the opening path sets no icon in
                // this listener.
                binding.paywareImageview.setImageResource(DrawableResources.ic_baseline_keyboard_arrow_down_24);
                return;
            case 1:
                // Same toggle as the payware case, applied to the adware text view and arrow.
                CommonUtils.sendEvent(8, "description_selected", "adware", "threat_description_clicked", this.this$0.getPlacement());
                ThreatDescriptionBinding binding2 = this.$this_apply;
                ThreatDescriptionsFragment threatDescriptionsFragment2 = this.this$0;
                TextView textView2 = binding2.adwareDescriptionTextview;
                int visibility3 = textView2.getVisibility();
                if (visibility3 != 0) {
                    // An INVISIBLE or GONE adware text opens and increases the counter by one;
                    // VISIBLE takes the closing path below.
                    if (visibility3 == 4 || visibility3 == 8) {
                        threatDescriptionsFragment2.setDescriptionsReadCount(threatDescriptionsFragment2.getDescriptionsReadCount() + 1);
                        textView2.setVisibility(View.VISIBLE);
                        threatDescriptionsFragment2.showOnlySection(textView2);
                        return;
                    }
                    return;
                }
                textView2.setVisibility(View.GONE);
                binding2.adwareImageview.setImageResource(DrawableResources.ic_baseline_keyboard_arrow_down_24);
                return;
            case 2:
                // Trojan section: same event and toggle, using the trojan text view and image.
                CommonUtils.sendEvent(8, "description_selected", "trojan", "threat_description_clicked", this.this$0.getPlacement());
                ThreatDescriptionBinding binding3 = this.$this_apply;
                ThreatDescriptionsFragment threatDescriptionsFragment3 = this.this$0;
                TextView textView3 = binding3.trojanDescriptionTextview;
                int visibility4 = textView3.getVisibility();
                if (visibility4 != 0) {
                    // Opening is allowed from INVISIBLE or GONE only, then the count rises by one
                    // before `showOnlySection`.
                    if (visibility4 == 4 || visibility4 == 8) {
                        threatDescriptionsFragment3.setDescriptionsReadCount(threatDescriptionsFragment3.getDescriptionsReadCount() + 1);
                        textView3.setVisibility(View.VISIBLE);
                        threatDescriptionsFragment3.showOnlySection(textView3);
                        return;
                    }
                    return;
                }
                textView3.setVisibility(View.GONE);
                binding3.trojanImageview.setImageResource(DrawableResources.ic_baseline_keyboard_arrow_down_24);
                return;
            case 3:
                // Worm section follows the same steps with its own text view and arrow.
                CommonUtils.sendEvent(8, "description_selected", "worm", "threat_description_clicked", this.this$0.getPlacement());
                ThreatDescriptionBinding binding4 = this.$this_apply;
                ThreatDescriptionsFragment threatDescriptionsFragment4 = this.this$0;
                TextView textView4 = binding4.wormDescriptionTextview;
                int visibility5 = textView4.getVisibility();
                if (visibility5 != 0) {
                    // A hidden worm description becomes visible and counts as one more read.
                    if (visibility5 == 4 || visibility5 == 8) {
                        threatDescriptionsFragment4.setDescriptionsReadCount(threatDescriptionsFragment4.getDescriptionsReadCount() + 1);
                        textView4.setVisibility(View.VISIBLE);
                        threatDescriptionsFragment4.showOnlySection(textView4);
                        return;
                    }
                    return;
                }
                textView4.setVisibility(View.GONE);
                binding4.wormImageview.setImageResource(DrawableResources.ic_baseline_keyboard_arrow_down_24);
                return;
            case 4:
                // The text view field is spelled ransomewareDescriptionTextview while the arrow is
                // ransomwareImageview; both belong to this section.
                CommonUtils.sendEvent(8, "description_selected", "ransomware", "threat_description_clicked", this.this$0.getPlacement());
                ThreatDescriptionBinding binding5 = this.$this_apply;
                ThreatDescriptionsFragment threatDescriptionsFragment5 = this.this$0;
                TextView textView5 = binding5.ransomewareDescriptionTextview;
                int visibility6 = textView5.getVisibility();
                if (visibility6 != 0) {
                    // Opens the ransomware text from INVISIBLE or GONE and adds one to the count.
                    if (visibility6 == 4 || visibility6 == 8) {
                        threatDescriptionsFragment5.setDescriptionsReadCount(threatDescriptionsFragment5.getDescriptionsReadCount() + 1);
                        textView5.setVisibility(View.VISIBLE);
                        threatDescriptionsFragment5.showOnlySection(textView5);
                        return;
                    }
                    return;
                }
                textView5.setVisibility(View.GONE);
                binding5.ransomwareImageview.setImageResource(DrawableResources.ic_baseline_keyboard_arrow_down_24);
                return;
            case 5:
                // Backdoor section uses its own text view and arrow in the same toggle.
                CommonUtils.sendEvent(8, "description_selected", "backdoor", "threat_description_clicked", this.this$0.getPlacement());
                ThreatDescriptionBinding binding6 = this.$this_apply;
                ThreatDescriptionsFragment threatDescriptionsFragment6 = this.this$0;
                TextView textView6 = binding6.backdoorDescriptionTextview;
                int visibility7 = textView6.getVisibility();
                if (visibility7 != 0) {
                    // A hidden backdoor text is opened, counted and passed to `showOnlySection`.
                    if (visibility7 == 4 || visibility7 == 8) {
                        threatDescriptionsFragment6.setDescriptionsReadCount(threatDescriptionsFragment6.getDescriptionsReadCount() + 1);
                        textView6.setVisibility(View.VISIBLE);
                        threatDescriptionsFragment6.showOnlySection(textView6);
                        return;
                    }
                    return;
                }
                textView6.setVisibility(View.GONE);
                binding6.backdoorImageview.setImageResource(DrawableResources.ic_baseline_keyboard_arrow_down_24);
                return;
            case 6:
                // Riskware section: same event shape and toggle as the other cases.
                CommonUtils.sendEvent(8, "description_selected", "riskware", "threat_description_clicked", this.this$0.getPlacement());
                ThreatDescriptionBinding binding7 = this.$this_apply;
                ThreatDescriptionsFragment threatDescriptionsFragment7 = this.this$0;
                TextView textView7 = binding7.riskwareDescriptionTextview;
                int visibility8 = textView7.getVisibility();
                if (visibility8 != 0) {
                    // Opening riskware from INVISIBLE or GONE raises the read count by one.
                    if (visibility8 == 4 || visibility8 == 8) {
                        threatDescriptionsFragment7.setDescriptionsReadCount(threatDescriptionsFragment7.getDescriptionsReadCount() + 1);
                        textView7.setVisibility(View.VISIBLE);
                        threatDescriptionsFragment7.showOnlySection(textView7);
                        return;
                    }
                    return;
                }
                textView7.setVisibility(View.GONE);
                binding7.riskwareImageview.setImageResource(DrawableResources.ic_baseline_keyboard_arrow_down_24);
                return;
            case 7:
                // Tool section, logged as "tool", which is separate from the hacking tool section
                // in the default branch.
                CommonUtils.sendEvent(8, "description_selected", "tool", "threat_description_clicked", this.this$0.getPlacement());
                ThreatDescriptionBinding binding8 = this.$this_apply;
                ThreatDescriptionsFragment threatDescriptionsFragment8 = this.this$0;
                TextView textView8 = binding8.toolDescriptionTextview;
                int visibility9 = textView8.getVisibility();
                if (visibility9 != 0) {
                    // A hidden tool text opens, is counted once and is shown through
                    // `showOnlySection`.
                    if (visibility9 == 4 || visibility9 == 8) {
                        threatDescriptionsFragment8.setDescriptionsReadCount(threatDescriptionsFragment8.getDescriptionsReadCount() + 1);
                        textView8.setVisibility(View.VISIBLE);
                        threatDescriptionsFragment8.showOnlySection(textView8);
                        return;
                    }
                    return;
                }
                textView8.setVisibility(View.GONE);
                binding8.toolImageview.setImageResource(DrawableResources.ic_baseline_keyboard_arrow_down_24);
                return;
            case 8:
                // Spyware section, the last index with its own case, number 8.
                CommonUtils.sendEvent(8, "description_selected", "spyware", "threat_description_clicked", this.this$0.getPlacement());
                ThreatDescriptionBinding binding9 = this.$this_apply;
                ThreatDescriptionsFragment threatDescriptionsFragment9 = this.this$0;
                TextView textView9 = binding9.spywareDescriptionTextview;
                int visibility10 = textView9.getVisibility();
                if (visibility10 != 0) {
                    // Opens the spyware text from INVISIBLE or GONE and counts one more read.
                    if (visibility10 == 4 || visibility10 == 8) {
                        threatDescriptionsFragment9.setDescriptionsReadCount(threatDescriptionsFragment9.getDescriptionsReadCount() + 1);
                        textView9.setVisibility(View.VISIBLE);
                        threatDescriptionsFragment9.showOnlySection(textView9);
                        return;
                    }
                    return;
                }
                textView9.setVisibility(View.GONE);
                binding9.spywareImageview.setImageResource(DrawableResources.ic_baseline_keyboard_arrow_down_24);
                return;
            // Any index outside 0 to 8, for example 9 or -1, ends up here on the hacking tool
            // section.
            default:
                // Logged as "hacking_tool", so it can be told apart from the "tool" event of index
                // 7.
                CommonUtils.sendEvent(8, "description_selected", "hacking_tool", "threat_description_clicked", this.this$0.getPlacement());
                ThreatDescriptionBinding binding10 = this.$this_apply;
                ThreatDescriptionsFragment threatDescriptionsFragment10 = this.this$0;
                TextView textView10 = binding10.hackingToolDescriptionTextview;
                int visibility11 = textView10.getVisibility();
                if (visibility11 != 0) {
                    // The same opening rule applies: only INVISIBLE or GONE opens the text, and
                    // each opening adds one.
                    if (visibility11 == 4 || visibility11 == 8) {
                        threatDescriptionsFragment10.setDescriptionsReadCount(threatDescriptionsFragment10.getDescriptionsReadCount() + 1);
                        textView10.setVisibility(View.VISIBLE);
                        threatDescriptionsFragment10.showOnlySection(textView10);
                        return;
                    }
                    return;
                }
                textView10.setVisibility(View.GONE);
                binding10.hackingToolImageview.setImageResource(DrawableResources.ic_baseline_keyboard_arrow_down_24);
                return;
        }
    }
}
