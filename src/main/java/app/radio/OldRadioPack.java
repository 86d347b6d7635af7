/*
 * Pairs an FM flag with an optional previous FMAmProgram, with value equality and a hash
 * consistent with it.
 */
package app.radio;

import com.ex.dabclient.pad.FMAmProgram;

import kotlin.jvm.internal.Intrinsics;

import app.gradienttext.StringBuilderFactory;
public final class OldRadioPack {
    public boolean fm;
    public FMAmProgram old;

    public OldRadioPack() {
        // This matches the masked constructor called with mask 3: fm is true and old is null.
        this.fm = true;
        this.old = null;
    }

    /**
     * Bit 1 of mask overrides fm with true. Bit 2 of mask overrides old with null; otherwise the
     * old argument is stored.
     */
    public OldRadioPack(boolean fm, FMAmProgram old, int mask) {
        fm = (mask & 1) != 0 ? true : fm;
        this.fm = fm;
        this.old = (mask & 2) != 0 ? null : old;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OldRadioPack) {
                OldRadioPack oldRadioPack = (OldRadioPack) obj;
                // Intrinsics.areEqual handles null, so two packs with the same fm and a null old
                // compare equal.
                if (this.fm == oldRadioPack.fm && Intrinsics.areEqual(this.old, oldRadioPack.old)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean isFm = this.fm;
        int result = isFm ? 1 : 0;
        if (isFm) {
            result = 1;
        }
        // Example: fm true and old null give 1 * 31 + 0 = 31; a null programme adds 0, matching
        // equals, which treats two nulls as equal.
        int hash = result * 31;
        FMAmProgram program = this.old;
        return hash + (program != null ? program.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create("OldRadioPack(fm=").append(this.fm).append(", old=").append(this.old)
                .append(")").toString();
    }
}
