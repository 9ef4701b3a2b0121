/*
 * Wraps an OnboardingInformationStageState so it can travel in an Android Parcel. The parcel holds
 * an int identity followed, the first time an instance is written, by the current step's enum name
 * or null. read reverses this, using a SlotList to map identities back to objects, so a repeated
 * instance is written once and read back as the same object.
 */
package velbetra.pillstime.presentation.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import unnamed.SlotList;

public class OnboardingInformationStageState$$Parcelable implements Parcelable, ParcelWrapper<OnboardingInformationStageState> {

  public static final Parcelable.Creator<OnboardingInformationStageState$$Parcelable> CREATOR = new Parcelable.Creator<OnboardingInformationStageState$$Parcelable>() {
    @Override
    public OnboardingInformationStageState$$Parcelable createFromParcel(Parcel parcel) {
      return new OnboardingInformationStageState$$Parcelable(read(parcel, new SlotList()));
    }

    @Override
    public OnboardingInformationStageState$$Parcelable[] newArray(int size) {
      return new OnboardingInformationStageState$$Parcelable[size];
    }
  };

  public OnboardingInformationStageState parcelState;

  public OnboardingInformationStageState$$Parcelable(OnboardingInformationStageState state) {
    parcelState = state;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(parcelState, parcel, i, new SlotList());
  }

  public static void write(OnboardingInformationStageState state, Parcel parcel, int i, SlotList slots) {
    // A state already in the slot list is written as just its index, with no fields.
    int identity = slots.indexOf(state);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(slots.add(state));
      OnboardingStep step;
      step = state.currentStep;
      // The step is stored by name, so reading depends on the constant names, not their order; a
      // null step comes back as null.
      parcel.writeString(step == null ? null : step.name());
    }
  }

  @Override
  public OnboardingInformationStageState getParcel() {
    return parcelState;
  }

  public static OnboardingInformationStageState read(Parcel parcel, SlotList slots) {
    int identity = parcel.readInt();
    if (slots.hasIndex(identity)) {
      // An index that exists but is still empty means that object is being built, so a reference
      // back to it cannot be resolved.
      if (slots.isEmptyAt(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (OnboardingInformationStageState) slots.get(identity);
      }
    }
    // The slot is reserved before the fields are read and filled as soon as the object is created.
    int identity1 = slots.addEmptySlot();
    OnboardingInformationStageState object = new OnboardingInformationStageState();
    slots.setAt(identity1, object);
    String string = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException for a name that matches no constant.
    object.currentStep = string == null ? null : Enum.valueOf(OnboardingStep.class, string);
    slots.setAt(identity, object);
    return object;
  }
}
