// app.core3.AppColorsKey -> androidx.compose.material3.TypographyKt.LocalTypography (INSTANCE; app.core3.AppColors is Material3's Typography, jrename row)
package app.core3;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class AppColorsKey {
    public static final ProvidableCompositionLocal<Typography> INSTANCE = x0.da_2.a;

    private AppColorsKey() {
    }
}
