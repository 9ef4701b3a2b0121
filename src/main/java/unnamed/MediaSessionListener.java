/*
 * Binder callback interface for media session events, plus a Stub that turns incoming transactions
 * into calls on those callbacks. A remote sender writes a transaction code and a parcel.
 * Stub.onTransact checks the interface token, reads the arguments in the sender's order and
 * invokes the matching abstract method, which a subclass implements. The handled callbacks write
 * no reply data; only the descriptor query answers with the token.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.List;

public interface MediaSessionListener extends IInterface {
    void onEvent(String s, Bundle bundle);

    void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat);

    void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat);

    void onQueueChanged(List<MediaSessionCompat.QueueItem> list);

    void onQueueTitleChanged(CharSequence charSequence);

    void onExtrasChanged(Bundle bundle);

    void onVolumeInfoChanged(ParcelableVolumeInfo parcelableVolumeInfo);

    void onSessionDestroyed();

    void onRepeatModeChanged(int i);

    void onShuffleModeEnabledChanged(boolean z);

    void onCaptioningEnabledChanged(boolean z);

    void onShuffleModeChanged(int i);

    void onSessionReady();

    /**
     * Concrete receivers extend Stub and implement the callbacks; Stub is itself both the Binder
     * and the interface, so asBinder returns this.
     */
    abstract class Stub extends Binder implements MediaSessionListener {
        /**
         * Interface token: each callback transaction must begin with it, and it is the string
         * written back for the descriptor query.
         */
        private static final String DESCRIPTOR = "g";
        /**
         * Each code selects one callback in onTransact; the sending side must use the same
         * numbers, or calls reach the wrong method.
         */
        private static final int TRANSACTION_onCaptioningEnabledChanged = 10;
        private static final int TRANSACTION_onEvent = 1;
        private static final int TRANSACTION_onExtrasChanged = 7;
        private static final int TRANSACTION_onMetadataChanged = 4;
        private static final int TRANSACTION_onPlaybackStateChanged = 3;
        private static final int TRANSACTION_onQueueChanged = 5;
        private static final int TRANSACTION_onQueueTitleChanged = 6;
        private static final int TRANSACTION_onRepeatModeChanged = 12;
        private static final int TRANSACTION_onSessionDestroyed = 13;
        private static final int TRANSACTION_onSessionReady = 2;
        private static final int TRANSACTION_onShuffleModeChanged = 9;
        private static final int TRANSACTION_onShuffleModeEnabledChanged = 11;
        private static final int TRANSACTION_onVolumeInfoChanged = 8;

        public Stub() {
            // Registers this object under the token, so a lookup of the local interface in the
            // same process gets the stub itself rather than a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            boolean _result;
            PlaybackStateCompat _arg0;
            MediaMetadataCompat _arg02;
            CharSequence _arg03;
            Bundle _arg04;
            ParcelableVolumeInfo _arg05;
            // Any code other than this one goes through the switch; this one skips it and gets the
            // token written to reply.
            if (code != 1598968902) {
                switch (code) {
                    case TRANSACTION_onEvent /*1*/:
                        // enforceInterface reads the token at the head of the parcel and throws if
                        // it differs, so a parcel meant for another interface is rejected before
                        // any argument is read.
                        data.enforceInterface(DESCRIPTOR);
                        // Arguments are read in write order: the string, then an int flag where
                        // nonzero means a Bundle follows and 0 means null.
                        onEvent(data.readString(), data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
                        return true;
                    case TRANSACTION_onSessionReady /*2*/:
                        data.enforceInterface(DESCRIPTOR);
                        onSessionReady();
                        return true;
                    case TRANSACTION_onPlaybackStateChanged /*3*/:
                        data.enforceInterface(DESCRIPTOR);
                        // Same flag convention: a nonzero flag is followed by the parcelable,
                        // while 0 passes null to the callback.
                        if (data.readInt() != 0) {
                            _arg0 = (PlaybackStateCompat) PlaybackStateCompat.CREATOR.createFromParcel(data);
                        } else {
                            _arg0 = null;
                        }
                        onPlaybackStateChanged(_arg0);
                        return true;
                    case TRANSACTION_onMetadataChanged /*4*/:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            _arg02 = (MediaMetadataCompat) MediaMetadataCompat.CREATOR.createFromParcel(data);
                        } else {
                            _arg02 = null;
                        }
                        onMetadataChanged(_arg02);
                        return true;
                    case TRANSACTION_onQueueChanged /*5*/:
                        data.enforceInterface(DESCRIPTOR);
                        // The queue is read as a typed list with no separate flag; a list written
                        // as null comes back null.
                        onQueueChanged(data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR));
                        return true;
                    case TRANSACTION_onQueueTitleChanged /*6*/:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            _arg03 = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
                        } else {
                            _arg03 = null;
                        }
                        onQueueTitleChanged(_arg03);
                        return true;
                    case TRANSACTION_onExtrasChanged /*7*/:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            _arg04 = (Bundle) Bundle.CREATOR.createFromParcel(data);
                        } else {
                            _arg04 = null;
                        }
                        onExtrasChanged(_arg04);
                        return true;
                    case TRANSACTION_onVolumeInfoChanged /*8*/:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            _arg05 = (ParcelableVolumeInfo) ParcelableVolumeInfo.CREATOR.createFromParcel(data);
                        } else {
                            _arg05 = null;
                        }
                        onVolumeInfoChanged(_arg05);
                        return true;
                    case TRANSACTION_onShuffleModeChanged /*9*/:
                        data.enforceInterface(DESCRIPTOR);
                        // Mode values arrive as plain ints and are passed on unchanged.
                        onShuffleModeChanged(data.readInt());
                        return true;
                    case TRANSACTION_onCaptioningEnabledChanged /*10*/:
                        data.enforceInterface(DESCRIPTOR);
                        // Booleans travel as ints: 1 becomes true, 0 becomes false, and any other
                        // nonzero value also becomes true.
                        if (data.readInt() != 0) {
                            _result = true;
                        } else {
                            _result = false;
                        }
                        onCaptioningEnabledChanged(_result);
                        return true;
                    case TRANSACTION_onShuffleModeEnabledChanged /*11*/:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            _result = true;
                        } else {
                            _result = false;
                        }
                        onShuffleModeEnabledChanged(_result);
                        return true;
                    case TRANSACTION_onRepeatModeChanged /*12*/:
                        data.enforceInterface(DESCRIPTOR);
                        onRepeatModeChanged(data.readInt());
                        return true;
                    case TRANSACTION_onSessionDestroyed /*13*/:
                        data.enforceInterface(DESCRIPTOR);
                        onSessionDestroyed();
                        return true;
                    default:
                        // Unknown codes go to Binder's own handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
