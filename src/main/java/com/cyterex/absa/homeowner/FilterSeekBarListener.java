/*
 * Reacts to the search filter panel's slider. Only the progress case does work: it shows the
 * matching distance label, writes the new index and the derived value into the panel's
 * searchParams according to currentFilter, and refreshes the slider's accessibility description.
 * All three listener callbacks send their arguments into one switch, so argument order matters.
 * The start and stop tracking cases only cast the bar. The panel fields written here are state
 * shared with the rest of the panel.
 */
package com.cyterex.absa.homeowner;

import android.widget.SeekBar;

public class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  public final PropertySearchFilterPanel panel;

  public FilterSeekBarListener(PropertySearchFilterPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    handleSeekBarEvent(99711, seekBar, progress, fromUser);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    handleSeekBarEvent(73997, seekBar);
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    handleSeekBarEvent(144263, seekBar);
  }

  private Object handleSeekBarEvent(int seedSwitch, Object... args) {
    switch (seedSwitch % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 1401:
        SeekBar seekBar = (SeekBar) args[0];
        break;
      case 1395:
        SeekBar seekBar2 = (SeekBar) args[0];
        break;
      case 1347:
        // Arguments are expected as the bar, a boxed Integer progress and a boxed Boolean
        // fromUser.
        SeekBar seekBar4 = (SeekBar) args[0];int progress = (Integer) args[1];boolean fromUser = (Boolean) args[2];
        // Work out & display the seekbar label value
        if (panel.distanceLabels.size() > 0) {
          // progress is used directly as an index, so a non-empty label list needs an entry for
          // every slider position.
          panel.valueView.setText(panel.distanceLabels.get(progress));
        }

        if (panel.currentFilter != null) {
          // Only changes made by the user call back into the panel, so setting progress from code
          // skips that call.
          if (fromUser) {
            panel.dispatch(166294);
          }

          switch (panel.currentFilter) {
            case DISTANCE:
              // distanceEnabled picks which fields are written: the rental index and
              // rentalDistance when true, otherwise the sale index and saleRentalDistance.
              if (panel.distanceEnabled) {
                panel.rentalDistanceIndex = progress;
                // Work out / clear the distance string
                if (progress == 0) {
                  // Position 0 on the rental path clears the distance instead of formatting
                  // distanceValues[0]; the sale path formats every position, including 0.
                  panel.searchParams.rentalDistance = null;
                } else {
                  panel.searchParams.rentalDistance = (String) AcceptCheckListener.resolveLabel(14054,
                      panel.distanceValues[progress], panel.distanceUnit);
                }
              } else {
                panel.saleDistanceIndex = progress;
                // Work out the distance string
                panel.searchParams.saleRentalDistance = (String) AcceptCheckListener.resolveLabel(14054,
                    panel.distanceValues[progress], panel.distanceUnit);
              }
              break;
            case BEDS:
              // Work out the new beds range
              panel.minBedsIndex = progress;
              // max is reset to -1 on every move, so a slider at position 2 yields a range of min
              // 2 and max -1.
              panel.maxBedsIndex = -1;
              IntRange bedsRange = new IntRange();
              bedsRange.max = panel.maxBedsIndex;
              bedsRange.min = panel.minBedsIndex;
              panel.searchParams.bedRange = bedsRange;
              break;
            case BATHS:
              // Work out the baths range
              panel.minBathsIndex = progress;
              panel.maxBathsIndex = -1;
              IntRange bathsRange = new IntRange();
              bathsRange.max = panel.maxBathsIndex;
              bathsRange.min = panel.minBathsIndex;
              panel.searchParams.baths = bathsRange;
              break;
          }
        }

        // This runs for every progress change, even when there is no current filter, so the
        // description follows whatever label text is shown.
        StringBuilder activeValue = new StringBuilder(panel.context.getResources().getString(ResourceIds.sliderValueDescription));
        activeValue.append(panel.valueView.getText());
        panel.sliderView.setContentDescription(activeValue.toString());
    }
    return null;
  }

  public Object dispatch(int seedSwitch, Object... args) {
    return handleSeekBarEvent(seedSwitch, args);
  }
}
