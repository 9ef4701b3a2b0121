package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

/**
 * Hooks for configuring the Glide builder and registering components on a Glide instance.
 */
public interface GlideModule {
    /**
     * @param context 컨텍스트
     * @param builder 글라이드의 빌더
     */
    void applyOptions(Context context, GlideBuilder builder);

    /**
     * @param context 컨텍스트
     * @param glide 사용될 글라이드 인스턴스
     */
    void registerComponents(Context context, Glide glide);
}
