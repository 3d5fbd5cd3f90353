/*
 * Builds a box model on a 128 by 128 texture sheet and poses it each frame, with extra animation
 * for EntityClicker. The constructor assembles seven root ModelRenderer trees: jaw, head, two
 * arms, body and two legs. Every other part hangs from one of them, placed by a pivot and holding
 * a ModelBox list that gives its geometry. func_78088_a draws only the roots at the given scale,
 * and each root draws its children. func_78087_a stores new angles in the shared root fields: head
 * look angles, an arm and jaw pose chosen by isWalkingNormally, jaw yaw copied from head, and leg
 * swing. Drawing never sets angles itself, so it shows whatever func_78087_a last stored.
 */
package efw.model;

import efw.entity.EntityClicker;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

/**
 * Every part is a final ModelRenderer field. Only jaw, head, handright, handleft, body, legright
 * and legleft are never passed to func_78792_a, so they are the roots that drawing and animation
 * address directly. Every other field is reached only through one of them.
 */
public class ModelClicker extends ModelBase {
    /**
     * A root part rather than a child of head, so head pitch does not carry it; func_78087_a
     * instead copies the head's yaw into it each frame.
     */
    private final ModelRenderer jaw;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    /**
     * Root of the largest tree: its own four boxes plus cube_r3 and every mrhead part, all of
     * which inherit the yaw and pitch func_78087_a gives it.
     */
    private final ModelRenderer head;
    private final ModelRenderer cube_r3;
    /**
     * Plate parts under head, all built from closely related box layouts in the constructor. None
     * is animated on its own, so they move only with head.
     */
    private final ModelRenderer mrhead6;
    private final ModelRenderer mrhead7;
    private final ModelRenderer mrhead9;
    private final ModelRenderer mrhead13;
    private final ModelRenderer mrhead31;
    private final ModelRenderer mrhead16;
    private final ModelRenderer mrhead15;
    private final ModelRenderer mrhead14;
    private final ModelRenderer mrhead24;
    private final ModelRenderer mrhead25;
    private final ModelRenderer mrhead26;
    private final ModelRenderer mrhead11;
    private final ModelRenderer mrhead8;
    private final ModelRenderer mrhead12;
    private final ModelRenderer mrhead19;
    private final ModelRenderer mrhead20;
    private final ModelRenderer mrhead21;
    private final ModelRenderer mrhead22;
    private final ModelRenderer mrhead23;
    private final ModelRenderer mrhead18;
    private final ModelRenderer mrhead17;
    private final ModelRenderer mrhead10;
    private final ModelRenderer mrhead2;
    private final ModelRenderer mrhead29;
    private final ModelRenderer mrhead4;
    private final ModelRenderer mrhead28;
    private final ModelRenderer mrhead3;
    private final ModelRenderer mrhead5;
    private final ModelRenderer mrhead30;
    private final ModelRenderer mrhead27;
    /**
     * The right arm tree. handright directly holds handright8_r1, handright2 and handlast2, and
     * handlast2 in turn holds four small boxes, so posing handright moves the whole arm.
     */
    private final ModelRenderer handright;
    private final ModelRenderer handright8_r1;
    private final ModelRenderer handright2;
    private final ModelRenderer handlast2;
    private final ModelRenderer handright8_r2;
    private final ModelRenderer handright9_r1;
    private final ModelRenderer handright8_r3;
    private final ModelRenderer handright7_r1;
    /**
     * The left arm tree. handright7_r2 and handright4 hang from handleft, and handlast1 with its
     * four small boxes hangs from handright4 rather than from the root.
     */
    private final ModelRenderer handleft;
    private final ModelRenderer handright7_r2;
    private final ModelRenderer handright4;
    private final ModelRenderer handlast1;
    private final ModelRenderer handright7_r3;
    private final ModelRenderer handright8_r4;
    private final ModelRenderer handright7_r4;
    private final ModelRenderer handright6_r1;
    /**
     * Has no boxes of its own; it only supplies a pivot and a tilt shared by its nine cube_r
     * children.
     */
    private final ModelRenderer body;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;
    /**
     * Each leg root carries a foot box plus two tilted children, so the x angle func_78087_a
     * writes here swings the whole leg about its pivot.
     */
    private final ModelRenderer legright;
    private final ModelRenderer cube_r13;
    private final ModelRenderer cube_r14;
    private final ModelRenderer legleft;
    private final ModelRenderer cube_r15;
    private final ModelRenderer cube_r16;

    private boolean isAggressive = false;


    public ModelClicker() {
        // Texture sheet size that every ModelBox u and v offset indexes into; no offset used in
        // the constructor goes above 116.
        field_78090_t = 128;
        field_78089_u = 128;

        // The jaw pivot sits three units below the head pivot at the same x and z, so both lie on
        // one vertical line. The yaw copied from head in func_78087_a therefore turns both about
        // the same axis.
        jaw = new ModelRenderer(this);
        jaw.func_78793_a(0.0F, -25.0F, -14.0F);
        setRotationAngle(jaw, 0.0F, 0.0F, 0.0F);


        // Children are placed relative to the jaw pivot, so this part sits at the jaw pivot plus
        // (-2, 6, -7). It then tilts 0.2618 rad (15 degrees) about x, on top of whatever pitch the
        // jaw has.
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-2.0F, 6.0F, -7.0F);
        jaw.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, 0.2618F, 0.0F, 0.0F);
        // ModelBox takes the owning renderer, the texture u and v offsets, the box corner relative
        // to the pivot, the width, height and depth in model units, an inflation and a mirror
        // flag. A depth of 0, as here, gives a flat one-by-one face.
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 54, 17, 0.0F, -5.0F, 6.0F, 1, 1, 0, 0.0F, false));
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 56, 17, 3.0F, -5.0F, 6.0F, 1, 1, 0, 0.0F, false));

        // One unit lower than cube_r1, with the same tilt and a 4 by 1 by 2 block spanning x -2 to
        // 2 and z -1 to 1 in the jaw frame. Before the tilt, cube_r1's two faces sit directly
        // above this block's two ends at its front edge.
        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(-2.0F, 7.0F, -7.0F);
        jaw.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.2618F, 0.0F, 0.0F);
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 50, 14, 0.0F, -5.0F, 6.0F, 4, 1, 2, 0.0F, false));

        // Head pivot at (0, -28, -14). Model y grows downward, so this is three units above the
        // jaw pivot at -25. The walking branch of func_78087_a sets this same pivot again.
        head = new ModelRenderer(this);
        head.func_78793_a(0.0F, -28.0F, -14.0F);
        // The main 8 by 7 by 8 block spans x -4 to 4, y -4 to 3 and z -3 to 5 around the pivot.
        // The next three boxes extend below it from y 3: an 8 by 2 by 6 slab from z -1, and two 2
        // by 1 by 2 corners at x -4 and x 2 along z -3 to -1.
        head.field_78804_l.add(new ModelBox(head, 0, 18, -4.0F, -4.0F, -3.0F, 8, 7, 8, 0.0F, false));
        head.field_78804_l.add(new ModelBox(head, 34, 0, -4.0F, 3.0F, -1.0F, 8, 2, 6, 0.0F, false));
        head.field_78804_l.add(new ModelBox(head, 112, 26, -4.0F, 3.0F, -3.0F, 2, 1, 2, 0.0F, false));
        head.field_78804_l.add(new ModelBox(head, 42, 112, 2.0F, 3.0F, -3.0F, 2, 1, 2, 0.0F, false));

        // A single flat one-by-one face with the same 0.2618 rad tilt as the jaw's children. It is
        // owned by head, so it follows head pitch, which the jaw does not.
        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(-1.0F, 9.0F, -7.0F);
        head.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.2618F, 0.0F, 0.0F);
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 58, 17, 0.0F, -5.0F, 6.0F, 1, 1, 0, 0.0F, false));

        // Most mrhead parts repeat one layout of one-unit-thick boxes at y -6 that together cover
        // x -13 to -6 and z -3 to 6 in the part's own frame. What mainly differs between parts is
        // the pivot, the rotation and the texture offsets. The boxes sit 6 to 13 units from the
        // pivot, so each rotation swings the plate well away from it.
        mrhead6 = new ModelRenderer(this);
        mrhead6.func_78793_a(-1.0F, 7.0F, -7.0F);
        head.func_78792_a(mrhead6);
        setRotationAngle(mrhead6, -1.7942F, 0.0423F, 1.8615F);
        // A 5 by 5 centre plate comes first, then edge strips around it that stop short of the
        // corners, plus one 1 by 1 corner fill at x -12, z 3.
        mrhead6.field_78804_l.add(new ModelBox(mrhead6, 64, 55, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead6.field_78804_l.add(new ModelBox(mrhead6, 12, 91, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead6.field_78804_l.add(new ModelBox(mrhead6, 60, 91, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead6.field_78804_l.add(new ModelBox(mrhead6, 112, 111, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead6.field_78804_l.add(new ModelBox(mrhead6, 36, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead6.field_78804_l.add(new ModelBox(mrhead6, 90, 34, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead6.field_78804_l.add(new ModelBox(mrhead6, 12, 101, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        // Pivoted 19 units above mrhead6, at (0, -12, -6). Its z angle is -1.6204 instead of
        // mrhead6's 1.8615, which tips the plate the opposite way about z.
        mrhead7 = new ModelRenderer(this);
        mrhead7.func_78793_a(0.0F, -12.0F, -6.0F);
        head.func_78792_a(mrhead7);
        setRotationAngle(mrhead7, -1.6081F, 0.036F, -1.6204F);
        mrhead7.field_78804_l.add(new ModelBox(mrhead7, 64, 61, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead7.field_78804_l.add(new ModelBox(mrhead7, 104, 81, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead7.field_78804_l.add(new ModelBox(mrhead7, 104, 85, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead7.field_78804_l.add(new ModelBox(mrhead7, 16, 113, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead7.field_78804_l.add(new ModelBox(mrhead7, 40, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead7.field_78804_l.add(new ModelBox(mrhead7, 90, 40, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead7.field_78804_l.add(new ModelBox(mrhead7, 24, 101, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        // mrhead9, 13, 31, 16, 15, 14 and 24 share this exact rotation and layout and differ in
        // pivot and texture. They form a set of parallel plates stepped along their pivots, from z
        // -9 to 0 in the head frame.
        mrhead9 = new ModelRenderer(this);
        mrhead9.func_78793_a(1.0F, -12.0F, -4.0F);
        head.func_78792_a(mrhead9);
        setRotationAngle(mrhead9, -1.4786F, 0.0531F, -1.6616F);
        mrhead9.field_78804_l.add(new ModelBox(mrhead9, 70, 0, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead9.field_78804_l.add(new ModelBox(mrhead9, 70, 105, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead9.field_78804_l.add(new ModelBox(mrhead9, 78, 105, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead9.field_78804_l.add(new ModelBox(mrhead9, 32, 113, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead9.field_78804_l.add(new ModelBox(mrhead9, 58, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead9.field_78804_l.add(new ModelBox(mrhead9, 0, 91, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead9.field_78804_l.add(new ModelBox(mrhead9, 102, 7, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead13 = new ModelRenderer(this);
        mrhead13.func_78793_a(-1.0F, -12.0F, -8.0F);
        head.func_78792_a(mrhead13);
        setRotationAngle(mrhead13, -1.4786F, 0.0531F, -1.6616F);
        mrhead13.field_78804_l.add(new ModelBox(mrhead13, 70, 40, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead13.field_78804_l.add(new ModelBox(mrhead13, 52, 106, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead13.field_78804_l.add(new ModelBox(mrhead13, 106, 87, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead13.field_78804_l.add(new ModelBox(mrhead13, 112, 113, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead13.field_78804_l.add(new ModelBox(mrhead13, 74, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead13.field_78804_l.add(new ModelBox(mrhead13, 72, 93, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead13.field_78804_l.add(new ModelBox(mrhead13, 102, 42, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        // Identical to mrhead13 in rotation, boxes and texture offsets, with its pivot one unit
        // further toward negative z. It therefore draws the same textured plate again, shifted by
        // one unit.
        mrhead31 = new ModelRenderer(this);
        mrhead31.func_78793_a(-1.0F, -12.0F, -9.0F);
        head.func_78792_a(mrhead31);
        setRotationAngle(mrhead31, -1.4786F, 0.0531F, -1.6616F);
        mrhead31.field_78804_l.add(new ModelBox(mrhead31, 70, 40, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead31.field_78804_l.add(new ModelBox(mrhead31, 52, 106, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead31.field_78804_l.add(new ModelBox(mrhead31, 106, 87, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead31.field_78804_l.add(new ModelBox(mrhead31, 112, 113, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead31.field_78804_l.add(new ModelBox(mrhead31, 74, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead31.field_78804_l.add(new ModelBox(mrhead31, 72, 93, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead31.field_78804_l.add(new ModelBox(mrhead31, 102, 42, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead16 = new ModelRenderer(this);
        mrhead16.func_78793_a(-1.0F, -12.0F, -6.0F);
        head.func_78792_a(mrhead16);
        setRotationAngle(mrhead16, -1.4786F, 0.0531F, -1.6616F);
        mrhead16.field_78804_l.add(new ModelBox(mrhead16, 64, 79, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead16.field_78804_l.add(new ModelBox(mrhead16, 26, 107, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead16.field_78804_l.add(new ModelBox(mrhead16, 60, 107, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead16.field_78804_l.add(new ModelBox(mrhead16, 114, 6, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead16.field_78804_l.add(new ModelBox(mrhead16, 86, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead16.field_78804_l.add(new ModelBox(mrhead16, 24, 95, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead16.field_78804_l.add(new ModelBox(mrhead16, 0, 103, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead15 = new ModelRenderer(this);
        mrhead15.func_78793_a(-1.0F, -12.0F, -5.0F);
        head.func_78792_a(mrhead15);
        setRotationAngle(mrhead15, -1.4786F, 0.0531F, -1.6616F);
        mrhead15.field_78804_l.add(new ModelBox(mrhead15, 64, 73, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead15.field_78804_l.add(new ModelBox(mrhead15, 8, 107, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead15.field_78804_l.add(new ModelBox(mrhead15, 16, 107, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead15.field_78804_l.add(new ModelBox(mrhead15, 114, 4, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead15.field_78804_l.add(new ModelBox(mrhead15, 82, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead15.field_78804_l.add(new ModelBox(mrhead15, 12, 95, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead15.field_78804_l.add(new ModelBox(mrhead15, 102, 48, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead14 = new ModelRenderer(this);
        mrhead14.func_78793_a(-1.0F, -13.0F, -3.0F);
        head.func_78792_a(mrhead14);
        setRotationAngle(mrhead14, -1.4786F, 0.0531F, -1.6616F);
        mrhead14.field_78804_l.add(new ModelBox(mrhead14, 70, 46, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead14.field_78804_l.add(new ModelBox(mrhead14, 106, 89, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead14.field_78804_l.add(new ModelBox(mrhead14, 106, 105, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead14.field_78804_l.add(new ModelBox(mrhead14, 0, 114, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead14.field_78804_l.add(new ModelBox(mrhead14, 78, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead14.field_78804_l.add(new ModelBox(mrhead14, 84, 93, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead14.field_78804_l.add(new ModelBox(mrhead14, 102, 45, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead24 = new ModelRenderer(this);
        mrhead24.func_78793_a(-1.0F, -11.0F, 0.0F);
        head.func_78792_a(mrhead24);
        setRotationAngle(mrhead24, -1.4786F, 0.0531F, -1.6616F);
        mrhead24.field_78804_l.add(new ModelBox(mrhead24, 84, 76, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead24.field_78804_l.add(new ModelBox(mrhead24, 96, 109, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead24.field_78804_l.add(new ModelBox(mrhead24, 42, 110, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead24.field_78804_l.add(new ModelBox(mrhead24, 114, 45, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead24.field_78804_l.add(new ModelBox(mrhead24, 4, 116, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead24.field_78804_l.add(new ModelBox(mrhead24, 96, 99, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead24.field_78804_l.add(new ModelBox(mrhead24, 104, 60, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        // mrhead25 and mrhead26 keep the y and z angles of the parallel set but use x angles close
        // to pi (2.972 and 3.1029 rad), which turns the plate over. mrhead26 is also pivoted nine
        // units further toward negative x.
        mrhead25 = new ModelRenderer(this);
        mrhead25.func_78793_a(-2.0F, -11.0F, 3.0F);
        head.func_78792_a(mrhead25);
        setRotationAngle(mrhead25, 2.972F, 0.0531F, -1.6616F);
        mrhead25.field_78804_l.add(new ModelBox(mrhead25, 84, 82, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead25.field_78804_l.add(new ModelBox(mrhead25, 0, 110, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead25.field_78804_l.add(new ModelBox(mrhead25, 24, 111, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead25.field_78804_l.add(new ModelBox(mrhead25, 114, 47, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead25.field_78804_l.add(new ModelBox(mrhead25, 116, 10, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead25.field_78804_l.add(new ModelBox(mrhead25, 100, 14, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead25.field_78804_l.add(new ModelBox(mrhead25, 104, 63, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead26 = new ModelRenderer(this);
        mrhead26.func_78793_a(-11.0F, -11.0F, 3.0F);
        head.func_78792_a(mrhead26);
        setRotationAngle(mrhead26, 3.1029F, 0.0531F, -1.6616F);
        mrhead26.field_78804_l.add(new ModelBox(mrhead26, 0, 85, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead26.field_78804_l.add(new ModelBox(mrhead26, 52, 110, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead26.field_78804_l.add(new ModelBox(mrhead26, 60, 111, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead26.field_78804_l.add(new ModelBox(mrhead26, 114, 49, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead26.field_78804_l.add(new ModelBox(mrhead26, 116, 12, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead26.field_78804_l.add(new ModelBox(mrhead26, 100, 20, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead26.field_78804_l.add(new ModelBox(mrhead26, 104, 66, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        // Pivoted like mrhead9 at x 1 and y -12, but with its own rotation of -1.1846, 0.0833 and
        // -1.8337 rad.
        mrhead11 = new ModelRenderer(this);
        mrhead11.func_78793_a(1.0F, -12.0F, -2.0F);
        head.func_78792_a(mrhead11);
        setRotationAngle(mrhead11, -1.1846F, 0.0833F, -1.8337F);
        mrhead11.field_78804_l.add(new ModelBox(mrhead11, 70, 12, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead11.field_78804_l.add(new ModelBox(mrhead11, 0, 106, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead11.field_78804_l.add(new ModelBox(mrhead11, 106, 0, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead11.field_78804_l.add(new ModelBox(mrhead11, 68, 113, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead11.field_78804_l.add(new ModelBox(mrhead11, 66, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead11.field_78804_l.add(new ModelBox(mrhead11, 36, 93, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead11.field_78804_l.add(new ModelBox(mrhead11, 102, 36, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        // mrhead8, 12, 17, 10, 19, 20, 21, 22 and 23 share y 0.0228 and z 1.7764 and vary only in
        // their x angle. That angle runs from -2.1024 for mrhead10 to 0.6902 for mrhead21, and
        // their pivots sit near y 7. The same plate is thus fanned through about 2.79 rad.
        mrhead8 = new ModelRenderer(this);
        mrhead8.func_78793_a(-1.0F, 7.0F, -5.0F);
        head.func_78792_a(mrhead8);
        setRotationAngle(mrhead8, -2.0151F, 0.0228F, 1.7764F);
        mrhead8.field_78804_l.add(new ModelBox(mrhead8, 64, 67, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead8.field_78804_l.add(new ModelBox(mrhead8, 36, 105, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead8.field_78804_l.add(new ModelBox(mrhead8, 60, 105, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead8.field_78804_l.add(new ModelBox(mrhead8, 24, 113, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead8.field_78804_l.add(new ModelBox(mrhead8, 44, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead8.field_78804_l.add(new ModelBox(mrhead8, 90, 46, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead8.field_78804_l.add(new ModelBox(mrhead8, 102, 4, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead12 = new ModelRenderer(this);
        mrhead12.func_78793_a(-1.0F, 7.0F, -1.0F);
        head.func_78792_a(mrhead12);
        setRotationAngle(mrhead12, -1.8842F, 0.0228F, 1.7764F);
        mrhead12.field_78804_l.add(new ModelBox(mrhead12, 70, 34, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead12.field_78804_l.add(new ModelBox(mrhead12, 44, 106, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead12.field_78804_l.add(new ModelBox(mrhead12, 106, 2, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead12.field_78804_l.add(new ModelBox(mrhead12, 94, 113, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead12.field_78804_l.add(new ModelBox(mrhead12, 70, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead12.field_78804_l.add(new ModelBox(mrhead12, 60, 93, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead12.field_78804_l.add(new ModelBox(mrhead12, 102, 39, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead19 = new ModelRenderer(this);
        mrhead19.func_78793_a(-6.0F, 7.0F, -1.0F);
        head.func_78792_a(mrhead19);
        setRotationAngle(mrhead19, -1.1424F, 0.0228F, 1.7764F);
        mrhead19.field_78804_l.add(new ModelBox(mrhead19, 30, 81, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead19.field_78804_l.add(new ModelBox(mrhead19, 108, 93, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead19.field_78804_l.add(new ModelBox(mrhead19, 108, 31, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead19.field_78804_l.add(new ModelBox(mrhead19, 114, 35, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead19.field_78804_l.add(new ModelBox(mrhead19, 98, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead19.field_78804_l.add(new ModelBox(mrhead19, 48, 97, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead19.field_78804_l.add(new ModelBox(mrhead19, 12, 104, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead20 = new ModelRenderer(this);
        mrhead20.func_78793_a(-6.0F, 7.0F, 0.0F);
        head.func_78792_a(mrhead20);
        setRotationAngle(mrhead20, -0.7934F, 0.0228F, 1.7764F);
        mrhead20.field_78804_l.add(new ModelBox(mrhead20, 84, 52, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead20.field_78804_l.add(new ModelBox(mrhead20, 108, 97, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead20.field_78804_l.add(new ModelBox(mrhead20, 108, 101, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead20.field_78804_l.add(new ModelBox(mrhead20, 114, 37, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead20.field_78804_l.add(new ModelBox(mrhead20, 112, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead20.field_78804_l.add(new ModelBox(mrhead20, 36, 99, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead20.field_78804_l.add(new ModelBox(mrhead20, 24, 104, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead21 = new ModelRenderer(this);
        mrhead21.func_78793_a(-5.0F, 7.0F, 7.0F);
        head.func_78792_a(mrhead21);
        setRotationAngle(mrhead21, 0.6902F, 0.0228F, 1.7764F);
        mrhead21.field_78804_l.add(new ModelBox(mrhead21, 84, 58, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead21.field_78804_l.add(new ModelBox(mrhead21, 16, 109, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead21.field_78804_l.add(new ModelBox(mrhead21, 108, 103, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead21.field_78804_l.add(new ModelBox(mrhead21, 114, 39, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead21.field_78804_l.add(new ModelBox(mrhead21, 0, 116, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead21.field_78804_l.add(new ModelBox(mrhead21, 60, 99, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead21.field_78804_l.add(new ModelBox(mrhead21, 104, 51, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead22 = new ModelRenderer(this);
        mrhead22.func_78793_a(-7.0F, 7.0F, 5.0F);
        head.func_78792_a(mrhead22);
        setRotationAngle(mrhead22, 0.2975F, 0.0228F, 1.7764F);
        mrhead22.field_78804_l.add(new ModelBox(mrhead22, 84, 64, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead22.field_78804_l.add(new ModelBox(mrhead22, 34, 109, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead22.field_78804_l.add(new ModelBox(mrhead22, 60, 109, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead22.field_78804_l.add(new ModelBox(mrhead22, 114, 41, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead22.field_78804_l.add(new ModelBox(mrhead22, 116, 0, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead22.field_78804_l.add(new ModelBox(mrhead22, 72, 99, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead22.field_78804_l.add(new ModelBox(mrhead22, 104, 54, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead23 = new ModelRenderer(this);
        mrhead23.func_78793_a(-8.0F, 7.0F, 2.0F);
        head.func_78792_a(mrhead23);
        setRotationAngle(mrhead23, -0.1825F, 0.0228F, 1.7764F);
        mrhead23.field_78804_l.add(new ModelBox(mrhead23, 84, 70, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead23.field_78804_l.add(new ModelBox(mrhead23, 70, 109, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead23.field_78804_l.add(new ModelBox(mrhead23, 86, 109, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead23.field_78804_l.add(new ModelBox(mrhead23, 114, 43, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead23.field_78804_l.add(new ModelBox(mrhead23, 116, 2, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead23.field_78804_l.add(new ModelBox(mrhead23, 84, 99, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead23.field_78804_l.add(new ModelBox(mrhead23, 104, 57, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        // Pivoted farthest toward positive x of any mrhead part, at x 6, and the only one with a
        // negative y angle in the fanned group's range.
        mrhead18 = new ModelRenderer(this);
        mrhead18.func_78793_a(6.0F, 3.0F, -1.0F);
        head.func_78792_a(mrhead18);
        setRotationAngle(mrhead18, -1.6149F, -0.0352F, 0.6869F);
        mrhead18.field_78804_l.add(new ModelBox(mrhead18, 80, 24, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead18.field_78804_l.add(new ModelBox(mrhead18, 106, 107, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead18.field_78804_l.add(new ModelBox(mrhead18, 108, 29, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead18.field_78804_l.add(new ModelBox(mrhead18, 114, 33, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead18.field_78804_l.add(new ModelBox(mrhead18, 94, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead18.field_78804_l.add(new ModelBox(mrhead18, 0, 97, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead18.field_78804_l.add(new ModelBox(mrhead18, 104, 10, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead17 = new ModelRenderer(this);
        mrhead17.func_78793_a(-1.0F, 7.0F, -1.0F);
        head.func_78792_a(mrhead17);
        setRotationAngle(mrhead17, -1.4042F, 0.0228F, 1.7764F);
        mrhead17.field_78804_l.add(new ModelBox(mrhead17, 80, 18, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead17.field_78804_l.add(new ModelBox(mrhead17, 79, 108, -13.0F, -6.0F, -1.0F, 1, 1, 2, 0.0F, false));
        mrhead17.field_78804_l.add(new ModelBox(mrhead17, 96, 107, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead17.field_78804_l.add(new ModelBox(mrhead17, 114, 8, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead17.field_78804_l.add(new ModelBox(mrhead17, 90, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead17.field_78804_l.add(new ModelBox(mrhead17, 96, 93, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead17.field_78804_l.add(new ModelBox(mrhead17, 48, 103, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead10 = new ModelRenderer(this);
        mrhead10.func_78793_a(-1.0F, 7.0F, -3.0F);
        head.func_78792_a(mrhead10);
        setRotationAngle(mrhead10, -2.1024F, 0.0228F, 1.7764F);
        mrhead10.field_78804_l.add(new ModelBox(mrhead10, 70, 6, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));
        mrhead10.field_78804_l.add(new ModelBox(mrhead10, 88, 105, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead10.field_78804_l.add(new ModelBox(mrhead10, 96, 105, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead10.field_78804_l.add(new ModelBox(mrhead10, 60, 113, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead10.field_78804_l.add(new ModelBox(mrhead10, 62, 115, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead10.field_78804_l.add(new ModelBox(mrhead10, 48, 91, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead10.field_78804_l.add(new ModelBox(mrhead10, 102, 33, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        // mrhead2 and mrhead29 share a pivot and nearly the same rotation; their x angles differ
        // by 0.0436 rad, about 2.5 degrees. mrhead29's boxes move from y -6 to -7 in their own
        // frame, so the two plates form a nearly overlapping layered pair.
        mrhead2 = new ModelRenderer(this);
        mrhead2.func_78793_a(-4.0F, 8.0F, -8.0F);
        head.func_78792_a(mrhead2);
        setRotationAngle(mrhead2, -2.0679F, 0.1719F, 2.2688F);
        mrhead2.field_78804_l.add(new ModelBox(mrhead2, 54, 8, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead2.field_78804_l.add(new ModelBox(mrhead2, 14, 115, -11.0F, -6.0F, -3.0F, 2, 1, 1, 0.0F, false));
        mrhead2.field_78804_l.add(new ModelBox(mrhead2, 54, 12, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead2.field_78804_l.add(new ModelBox(mrhead2, 48, 57, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead2.field_78804_l.add(new ModelBox(mrhead2, 70, 18, -7.0F, -6.0F, 0.0F, 1, 1, 3, 0.0F, false));
        mrhead2.field_78804_l.add(new ModelBox(mrhead2, 70, 52, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));
        mrhead2.field_78804_l.add(new ModelBox(mrhead2, 34, 8, -12.0F, -6.0F, -2.0F, 5, 1, 5, 0.0F, false));

        mrhead29 = new ModelRenderer(this);
        mrhead29.func_78793_a(-4.0F, 8.0F, -8.0F);
        head.func_78792_a(mrhead29);
        setRotationAngle(mrhead29, -2.0243F, 0.1719F, 2.2688F);
        mrhead29.field_78804_l.add(new ModelBox(mrhead29, 78, 111, -13.0F, -7.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead29.field_78804_l.add(new ModelBox(mrhead29, 26, 115, -11.0F, -7.0F, -3.0F, 2, 1, 1, 0.0F, false));
        mrhead29.field_78804_l.add(new ModelBox(mrhead29, 114, 89, -11.0F, -7.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead29.field_78804_l.add(new ModelBox(mrhead29, 116, 18, -12.0F, -7.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead29.field_78804_l.add(new ModelBox(mrhead29, 86, 111, -7.0F, -7.0F, 0.0F, 1, 1, 3, 0.0F, false));
        mrhead29.field_78804_l.add(new ModelBox(mrhead29, 104, 78, -11.0F, -7.0F, 3.0F, 4, 1, 2, 0.0F, false));
        mrhead29.field_78804_l.add(new ModelBox(mrhead29, 50, 85, -12.0F, -7.0F, -2.0F, 5, 1, 5, 0.0F, false));

        // mrhead4 and mrhead28 reuse mrhead2's rotation, with pivots one unit down and one and two
        // units toward positive x. They replace the 5 by 5 centre with a 5 by 1 by 3 strip
        // starting at z 0.
        mrhead4 = new ModelRenderer(this);
        mrhead4.func_78793_a(-3.0F, 9.0F, -8.0F);
        head.func_78792_a(mrhead4);
        setRotationAngle(mrhead4, -2.0679F, 0.1719F, 2.2688F);
        mrhead4.field_78804_l.add(new ModelBox(mrhead4, 34, 14, -12.0F, -6.0F, 0.0F, 5, 1, 3, 0.0F, false));
        mrhead4.field_78804_l.add(new ModelBox(mrhead4, 90, 14, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead4.field_78804_l.add(new ModelBox(mrhead4, 20, 115, -11.0F, -6.0F, -3.0F, 2, 1, 1, 0.0F, false));
        mrhead4.field_78804_l.add(new ModelBox(mrhead4, 112, 81, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead4.field_78804_l.add(new ModelBox(mrhead4, 44, 79, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead4.field_78804_l.add(new ModelBox(mrhead4, 114, 107, -7.0F, -6.0F, 1.0F, 1, 1, 2, 0.0F, false));
        mrhead4.field_78804_l.add(new ModelBox(mrhead4, 96, 30, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        mrhead28 = new ModelRenderer(this);
        mrhead28.func_78793_a(-2.0F, 9.0F, -8.0F);
        head.func_78792_a(mrhead28);
        setRotationAngle(mrhead28, -2.0679F, 0.1719F, 2.2688F);
        mrhead28.field_78804_l.add(new ModelBox(mrhead28, 90, 0, -12.0F, -6.0F, 0.0F, 5, 1, 3, 0.0F, false));
        mrhead28.field_78804_l.add(new ModelBox(mrhead28, 8, 111, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        // Zero depth makes this a flat 2 by 1 face at z -2, where mrhead4 has a 2 by 1 by 1 strip
        // at z -3.
        mrhead28.field_78804_l.add(new ModelBox(mrhead28, 50, 17, -11.0F, -6.0F, -2.0F, 2, 1, 0, 0.0F, false));
        mrhead28.field_78804_l.add(new ModelBox(mrhead28, 114, 85, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead28.field_78804_l.add(new ModelBox(mrhead28, 116, 16, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead28.field_78804_l.add(new ModelBox(mrhead28, 8, 115, -7.0F, -6.0F, 1.0F, 1, 1, 2, 0.0F, false));
        mrhead28.field_78804_l.add(new ModelBox(mrhead28, 104, 75, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        // Pivoted six units up and six toward negative x at (-6, -6, -8). Its centre plate is 5 by
        // 1 by 4 starting at z -1 instead of 5 by 5.
        mrhead3 = new ModelRenderer(this);
        mrhead3.func_78793_a(-6.0F, -6.0F, -8.0F);
        head.func_78792_a(mrhead3);
        setRotationAngle(mrhead3, -1.7061F, 0.0874F, -2.3462F);
        mrhead3.field_78804_l.add(new ModelBox(mrhead3, 70, 88, -12.0F, -6.0F, -1.0F, 5, 1, 4, 0.0F, false));
        mrhead3.field_78804_l.add(new ModelBox(mrhead3, 50, 81, -13.0F, -6.0F, -1.0F, 1, 1, 3, 0.0F, false));
        mrhead3.field_78804_l.add(new ModelBox(mrhead3, 20, 85, -11.0F, -6.0F, -3.0F, 4, 1, 1, 0.0F, false));
        mrhead3.field_78804_l.add(new ModelBox(mrhead3, 22, 83, -11.0F, -6.0F, 5.0F, 3, 1, 1, 0.0F, false));
        mrhead3.field_78804_l.add(new ModelBox(mrhead3, 44, 77, -12.0F, -6.0F, 3.0F, 1, 1, 1, 0.0F, false));
        mrhead3.field_78804_l.add(new ModelBox(mrhead3, 36, 87, -7.0F, -6.0F, -2.0F, 1, 1, 5, 0.0F, false));
        mrhead3.field_78804_l.add(new ModelBox(mrhead3, 70, 85, -11.0F, -6.0F, 3.0F, 4, 1, 2, 0.0F, false));

        // mrhead5 and mrhead30 use identical texture offsets and box sizes, one unit apart in
        // pivot z and in box y, with different rotations. Their layout is stretched to z -4
        // through 7, with a 4 by 1 by 3 front piece and a 1 by 1 by 7 side strip. mrhead27 reuses
        // mrhead5's rotation at a pivot two units further toward negative x.
        mrhead5 = new ModelRenderer(this);
        mrhead5.func_78793_a(-7.0F, -6.0F, -2.0F);
        head.func_78792_a(mrhead5);
        setRotationAngle(mrhead5, -2.3573F, -0.2699F, -2.1737F);
        mrhead5.field_78804_l.add(new ModelBox(mrhead5, 88, 88, -12.0F, -5.0F, 0.0F, 5, 1, 4, 0.0F, false));
        mrhead5.field_78804_l.add(new ModelBox(mrhead5, 92, 6, -13.0F, -5.0F, 0.0F, 1, 1, 3, 0.0F, false));
        mrhead5.field_78804_l.add(new ModelBox(mrhead5, 90, 10, -11.0F, -5.0F, -4.0F, 4, 1, 3, 0.0F, false));
        mrhead5.field_78804_l.add(new ModelBox(mrhead5, 112, 83, -11.0F, -5.0F, 6.0F, 3, 1, 1, 0.0F, false));
        mrhead5.field_78804_l.add(new ModelBox(mrhead5, 32, 115, -12.0F, -5.0F, 4.0F, 1, 1, 1, 0.0F, false));
        mrhead5.field_78804_l.add(new ModelBox(mrhead5, 0, 76, -7.0F, -5.0F, -3.0F, 1, 1, 7, 0.0F, false));
        mrhead5.field_78804_l.add(new ModelBox(mrhead5, 100, 26, -11.0F, -5.0F, 4.0F, 4, 1, 2, 0.0F, false));

        mrhead30 = new ModelRenderer(this);
        mrhead30.func_78793_a(-7.0F, -6.0F, -3.0F);
        head.func_78792_a(mrhead30);
        setRotationAngle(mrhead30, -2.1168F, -0.3161F, -2.2511F);
        mrhead30.field_78804_l.add(new ModelBox(mrhead30, 88, 88, -12.0F, -6.0F, 0.0F, 5, 1, 4, 0.0F, false));
        mrhead30.field_78804_l.add(new ModelBox(mrhead30, 92, 6, -13.0F, -6.0F, 0.0F, 1, 1, 3, 0.0F, false));
        mrhead30.field_78804_l.add(new ModelBox(mrhead30, 90, 10, -11.0F, -6.0F, -4.0F, 4, 1, 3, 0.0F, false));
        mrhead30.field_78804_l.add(new ModelBox(mrhead30, 112, 83, -11.0F, -6.0F, 6.0F, 3, 1, 1, 0.0F, false));
        mrhead30.field_78804_l.add(new ModelBox(mrhead30, 32, 115, -12.0F, -6.0F, 4.0F, 1, 1, 1, 0.0F, false));
        mrhead30.field_78804_l.add(new ModelBox(mrhead30, 0, 76, -7.0F, -6.0F, -3.0F, 1, 1, 7, 0.0F, false));
        mrhead30.field_78804_l.add(new ModelBox(mrhead30, 100, 26, -11.0F, -6.0F, 4.0F, 4, 1, 2, 0.0F, false));

        mrhead27 = new ModelRenderer(this);
        mrhead27.func_78793_a(-9.0F, -5.0F, -1.0F);
        head.func_78792_a(mrhead27);
        setRotationAngle(mrhead27, -2.3573F, -0.2699F, -2.1737F);
        mrhead27.field_78804_l.add(new ModelBox(mrhead27, 80, 30, -12.0F, -5.0F, 1.0F, 5, 1, 3, 0.0F, false));
        mrhead27.field_78804_l.add(new ModelBox(mrhead27, 104, 69, -11.0F, -5.0F, -3.0F, 4, 1, 2, 0.0F, false));
        mrhead27.field_78804_l.add(new ModelBox(mrhead27, 50, 114, -11.0F, -5.0F, 6.0F, 3, 1, 1, 0.0F, false));
        mrhead27.field_78804_l.add(new ModelBox(mrhead27, 116, 14, -12.0F, -5.0F, 4.0F, 1, 1, 1, 0.0F, false));
        mrhead27.field_78804_l.add(new ModelBox(mrhead27, 20, 87, -7.0F, -5.0F, -3.0F, 1, 1, 7, 0.0F, false));
        mrhead27.field_78804_l.add(new ModelBox(mrhead27, 104, 72, -11.0F, -5.0F, 4.0F, 4, 1, 2, 0.0F, false));

        // Right shoulder pivot six units toward negative x at y -23. The 3 by 15 by 3 box hangs
        // down from it, so x angles swing the arm about the shoulder. For an EntityClicker,
        // func_78087_a replaces these constructor angles on every call.
        handright = new ModelRenderer(this);
        handright.func_78793_a(-6.0F, -23.0F, -10.0F);
        setRotationAngle(handright, 0.0475F, -0.0393F, 0.1249F);
        handright.field_78804_l.add(new ModelBox(handright, 12, 33, -3.0F, -1.0F, -1.0F, 3, 15, 3, 0.0F, false));

        // Hung directly from the arm root rather than from handlast2. At 30 units below the
        // shoulder it follows only the arm's own rotation, not handlast2's extra turn.
        handright8_r1 = new ModelRenderer(this);
        handright8_r1.func_78793_a(2.0F, 30.0F, -3.0F);
        handright.func_78792_a(handright8_r1);
        setRotationAngle(handright8_r1, -0.857F, 0.8101F, -0.1067F);
        handright8_r1.field_78804_l.add(new ModelBox(handright8_r1, 14, 33, -0.6495F, 1.0F, -3.3786F, 1, 1, 3, 0.0F, false));

        // Lower arm segment, pivoted 4 units down and 3 toward positive z from the shoulder and
        // tilted -0.349 rad (about -20 degrees) about x. Its 2 by 18 by 2 box starts 9 units below
        // that pivot, so it spans 9 to 27 units along the tilted axis.
        handright2 = new ModelRenderer(this);
        handright2.func_78793_a(0.0F, 4.0F, 3.0F);
        handright.func_78792_a(handright2);
        setRotationAngle(handright2, -0.349F, 0.0F, 0.0F);
        handright2.field_78804_l.add(new ModelBox(handright2, 14, 34, -2.0F, 9.0F, 0.0F, 2, 18, 2, 0.0F, false));

        // A 3 by 1 by 3 plate 28 units below the shoulder pivot. It parents the next four 1 by 1
        // by 3 pieces, so its own 0.8441 and 0.7065 rad turn is applied to them before their
        // angles.
        handlast2 = new ModelRenderer(this);
        handlast2.func_78793_a(-1.0F, 28.0F, -6.0F);
        handright.func_78792_a(handlast2);
        setRotationAngle(handlast2, 0.8441F, 0.7065F, 0.008F);
        handlast2.field_78804_l.add(new ModelBox(handlast2, 12, 33, -2.0F, 0.0F, -2.0F, 3, 1, 3, 0.0F, false));

        // The four pieces differ in pivot and angle within handlast2's frame. The two at y 1 use x
        // angles 0.48 and 0.5236 with y angles of +0.3927 and -0.3927. The two at y 2 sit four
        // units toward negative z.
        handright8_r2 = new ModelRenderer(this);
        handright8_r2.func_78793_a(-2.0F, 1.0F, -2.0F);
        handlast2.func_78792_a(handright8_r2);
        setRotationAngle(handright8_r2, 0.48F, 0.3927F, 0.0F);
        handright8_r2.field_78804_l.add(new ModelBox(handright8_r2, 14, 33, 0.0F, -1.0F, -2.0F, 1, 1, 3, 0.0F, false));

        handright9_r1 = new ModelRenderer(this);
        handright9_r1.func_78793_a(-2.0F, 2.0F, -4.0F);
        handlast2.func_78792_a(handright9_r1);
        setRotationAngle(handright9_r1, 1.0303F, 0.4252F, 0.1473F);
        handright9_r1.field_78804_l.add(new ModelBox(handright9_r1, 14, 33, -0.9462F, -0.709F, -1.8583F, 1, 1, 3, 0.0F, false));

        handright8_r3 = new ModelRenderer(this);
        handright8_r3.func_78793_a(2.0F, 2.0F, -4.0F);
        handlast2.func_78792_a(handright8_r3);
        setRotationAngle(handright8_r3, 0.8975F, 0.0419F, -0.4024F);
        handright8_r3.field_78804_l.add(new ModelBox(handright8_r3, 14, 33, -0.9462F, -0.709F, -1.8583F, 1, 1, 3, 0.0F, false));

        handright7_r1 = new ModelRenderer(this);
        handright7_r1.func_78793_a(0.0F, 1.0F, -2.0F);
        handlast2.func_78792_a(handright7_r1);
        setRotationAngle(handright7_r1, 0.5236F, -0.3927F, 0.0F);
        handright7_r1.field_78804_l.add(new ModelBox(handright7_r1, 14, 33, 0.0F, -1.0F, -2.0F, 1, 1, 3, 0.0F, false));

        // Mirrors the right arm: pivot at x 6 instead of -6 and y and z angles negated. Its box
        // starts at x 0 instead of -3, so it extends away from the centre line.
        handleft = new ModelRenderer(this);
        handleft.func_78793_a(6.0F, -23.0F, -10.0F);
        setRotationAngle(handleft, 0.0475F, 0.0393F, -0.1249F);
        handleft.field_78804_l.add(new ModelBox(handleft, 12, 33, 0.0F, -1.0F, -1.0F, 3, 15, 3, 0.0F, false));

        // Counterpart of handright8_r1 with its y and z angles negated, hung directly from
        // handleft.
        handright7_r2 = new ModelRenderer(this);
        handright7_r2.func_78793_a(-1.0F, 31.0F, -5.0F);
        handleft.func_78792_a(handright7_r2);
        setRotationAngle(handright7_r2, -0.857F, -0.8101F, 0.1067F);
        handright7_r2.field_78804_l.add(new ModelBox(handright7_r2, 14, 33, 0.0F, -1.0F, -3.0F, 1, 1, 3, 0.0F, false));

        // Left lower arm with the same -0.349 rad tilt as handright2, pivoted at (3, 4, 4). Its
        // box starts at x -3, which places it at x 0 to 2 in the arm frame.
        handright4 = new ModelRenderer(this);
        handright4.func_78793_a(3.0F, 4.0F, 4.0F);
        handleft.func_78792_a(handright4);
        setRotationAngle(handright4, -0.349F, 0.0F, 0.0F);
        handright4.field_78804_l.add(new ModelBox(handright4, 13, 34, -3.0F, 9.0F, -1.0F, 2, 18, 2, 0.0F, false));

        // Unlike handlast2, this plate hangs from the lower segment handright4, so it also
        // inherits that segment's -0.349 rad tilt. Its pivot is 26 units down in handright4's
        // frame, and its y angle is the negative of handlast2's.
        handlast1 = new ModelRenderer(this);
        handlast1.func_78793_a(-2.0F, 26.0F, -1.0F);
        handright4.func_78792_a(handlast1);
        setRotationAngle(handlast1, 0.8441F, -0.7065F, 0.008F);
        handlast1.field_78804_l.add(new ModelBox(handlast1, 12, 33, -1.0F, 0.0F, -2.0F, 3, 1, 3, 0.0F, false));

        // The four pieces reuse the angles of handlast2's four children, each pivot shifted one
        // unit toward positive x. For example, (-2, 1, -2) there becomes (-1, 1, -2) here.
        handright7_r3 = new ModelRenderer(this);
        handright7_r3.func_78793_a(-1.0F, 1.0F, -2.0F);
        handlast1.func_78792_a(handright7_r3);
        setRotationAngle(handright7_r3, 0.48F, 0.3927F, 0.0F);
        handright7_r3.field_78804_l.add(new ModelBox(handright7_r3, 14, 33, 0.0F, -1.0F, -2.0F, 1, 1, 3, 0.0F, false));

        handright8_r4 = new ModelRenderer(this);
        handright8_r4.func_78793_a(-1.0F, 2.0F, -4.0F);
        handlast1.func_78792_a(handright8_r4);
        setRotationAngle(handright8_r4, 1.0303F, 0.4252F, 0.1473F);
        handright8_r4.field_78804_l.add(new ModelBox(handright8_r4, 14, 33, -0.9462F, -0.709F, -1.8583F, 1, 1, 3, 0.0F, false));

        handright7_r4 = new ModelRenderer(this);
        handright7_r4.func_78793_a(3.0F, 2.0F, -4.0F);
        handlast1.func_78792_a(handright7_r4);
        setRotationAngle(handright7_r4, 0.8975F, 0.0419F, -0.4024F);
        handright7_r4.field_78804_l.add(new ModelBox(handright7_r4, 14, 33, -0.9462F, -0.709F, -1.8583F, 1, 1, 3, 0.0F, false));

        handright6_r1 = new ModelRenderer(this);
        handright6_r1.func_78793_a(1.0F, 1.0F, -2.0F);
        handlast1.func_78792_a(handright6_r1);
        setRotationAngle(handright6_r1, 0.5236F, -0.3927F, 0.0F);
        handright6_r1.field_78804_l.add(new ModelBox(handright6_r1, 14, 33, 0.0F, -1.0F, -2.0F, 1, 1, 3, 0.0F, false));

        // Body root tilted 0.3054 rad. Each child adds its own 0.2618 rad about the same x axis,
        // so every body box leans 0.5672 rad (about 32.5 degrees) in total. func_78087_a never
        // changes these angles.
        body = new ModelRenderer(this);
        body.func_78793_a(3.0F, -17.0F, -12.0F);
        setRotationAngle(body, 0.3054F, 0.0F, 0.0F);


        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(3.0F, 13.0F, 3.0F);
        body.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.2618F, 0.0F, 0.0F);
        cube_r4.field_78804_l.add(new ModelBox(cube_r4, 112, 13, -5.0F, -2.0F, 4.0F, 1, 6, 1, 0.0F, false));

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(0.0F, 0.0F, 0.0F);
        body.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 0.2618F, 0.0F, 0.0F);
        // Largest body box, 12 by 14 by 3, spanning x -9 to 3 around the body pivot at x 3. That
        // places it at x -6 to 6 in model space, centred like the head and legs.
        cube_r5.field_78804_l.add(new ModelBox(cube_r5, 1, 0, -9.0F, -5.0F, 4.0F, 12, 14, 3, 0.0F, false));

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(0.0F, 0.0F, -3.0F);
        body.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.2618F, 0.0F, 0.0F);
        cube_r6.field_78804_l.add(new ModelBox(cube_r6, 64, 22, -4.0F, -4.0F, 5.0F, 6, 10, 2, 0.0F, false));

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(-1.0F, -1.0F, 3.0F);
        body.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.2618F, 0.0F, 0.0F);
        cube_r7.field_78804_l.add(new ModelBox(cube_r7, 104, 111, -5.0F, -2.0F, 4.0F, 2, 6, 1, 0.0F, false));

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(0.0F, -1.0F, -2.0F);
        body.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.2618F, 0.0F, 0.0F);
        cube_r8.field_78804_l.add(new ModelBox(cube_r8, 108, 111, -5.0F, -2.0F, 4.0F, 1, 6, 1, 0.0F, false));

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(-3.0F, 12.0F, 6.0F);
        body.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.2618F, 0.0F, 0.0F);
        cube_r9.field_78804_l.add(new ModelBox(cube_r9, 0, 64, -5.0F, -5.0F, 4.0F, 6, 10, 2, 0.0F, false));
        cube_r9.field_78804_l.add(new ModelBox(cube_r9, 44, 70, 1.0F, -2.0F, 4.0F, 1, 6, 1, 0.0F, false));

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(0.0F, 15.0F, 4.0F);
        body.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.2618F, 0.0F, 0.0F);
        // A 10 by 11 by 3 panel spanning x -8 to 2, which the body pivot's x of 3 places at -5 to
        // 5. It is centred like the 12-wide box and sits 15 units further down the tilted frame.
        cube_r10.field_78804_l.add(new ModelBox(cube_r10, 33, 18, -8.0F, -7.0F, 4.0F, 10, 11, 3, 0.0F, false));

        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(0.0F, 0.0F, 3.0F);
        body.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, 0.2618F, 0.0F, 0.0F);
        cube_r11.field_78804_l.add(new ModelBox(cube_r11, 31, 57, -4.0F, -3.0F, 4.0F, 6, 9, 2, 0.0F, false));

        cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(-4.0F, 13.0F, 1.0F);
        body.func_78792_a(cube_r12);
        setRotationAngle(cube_r12, 0.2618F, 0.0F, 0.0F);
        cube_r12.field_78804_l.add(new ModelBox(cube_r12, 30, 70, -3.0F, -3.0F, 5.0F, 5, 9, 2, 0.0F, false));

        // Right hip pivot at (-4, -6, 3). No rotation is set here, so the leg keeps the default
        // zero angles until func_78087_a writes its x angle.
        legright = new ModelRenderer(this);
        legright.func_78793_a(-4.0F, -6.0F, 3.0F);
        // Foot box 2 by 1 by 5, 29 units below the hip pivot. A swing of 0.7 rad therefore moves
        // it about 29 × sin 0.7 ≈ 18.7 units.
        legright.field_78804_l.add(new ModelBox(legright, -2, -3, -1.0F, 29.0F, -5.0F, 2, 1, 5, 0.0F, false));

        // Pivoted 34 units down. Its 2 by 16 by 2 box runs from 20 to 4 units above that pivot and
        // leans 0.2182 rad about x, on top of the leg swing.
        cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(0.0F, 34.0F, 0.0F);
        legright.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, 0.2182F, 0.0F, 0.0F);
        cube_r13.field_78804_l.add(new ModelBox(cube_r13, 48, 59, -1.0F, -20.0F, -1.0F, 2, 16, 2, 0.0F, false));

        // Pivoted 15 units down and 5 toward negative z. Its 3 by 16 by 4 box rises 16 units from
        // there, tilted -0.3491 rad, the opposite way to cube_r13.
        cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(0.0F, 15.0F, -5.0F);
        legright.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, -0.3491F, 0.0F, 0.0F);
        cube_r14.field_78804_l.add(new ModelBox(cube_r14, 24, 33, -2.0F, -16.0F, -2.0F, 3, 16, 4, 0.0F, false));

        // Mirrors legright at x 4 with the same foot box and child angles, eight units across from
        // the right hip. Its children use other texture offsets, and cube_r16's box starts at x -1
        // instead of -2.
        legleft = new ModelRenderer(this);
        legleft.func_78793_a(4.0F, -6.0F, 3.0F);
        legleft.field_78804_l.add(new ModelBox(legleft, -2, -3, -1.0F, 29.0F, -5.0F, 2, 1, 5, 0.0F, false));

        cube_r15 = new ModelRenderer(this);
        cube_r15.func_78793_a(0.0F, 34.0F, 0.0F);
        legleft.func_78792_a(cube_r15);
        setRotationAngle(cube_r15, 0.2182F, 0.0F, 0.0F);
        cube_r15.field_78804_l.add(new ModelBox(cube_r15, 62, 0, -1.0F, -20.0F, -1.0F, 2, 16, 2, 0.0F, false));

        cube_r16 = new ModelRenderer(this);
        cube_r16.func_78793_a(0.0F, 15.0F, -5.0F);
        legleft.func_78792_a(cube_r16);
        setRotationAngle(cube_r16, -0.3491F, 0.0F, 0.0F);
        cube_r16.field_78804_l.add(new ModelBox(cube_r16, 38, 33, -1.0F, -16.0F, -2.0F, 3, 16, 4, 0.0F, false));
    }

    /**
     * Draws the seven roots at scale f5, and each root draws the children added to it with
     * func_78792_a. The order of these calls only sets the order in which the trees are drawn.
     */
    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        jaw.func_78785_a(f5);
        head.func_78785_a(f5);
        handright.func_78785_a(f5);
        handleft.func_78785_a(f5);
        body.func_78785_a(f5);
        legright.func_78785_a(f5);
        legleft.func_78785_a(f5);
    }


    /**
     * Writes all three angles at once, so an angle meant to stay the same must be passed again.
     * func_78087_a relies on this to replace both arm poses in full each frame.
     */
    public void setRotationAngle(ModelRenderer bone, float x, float y, float z) {
        bone.field_78795_f = x;
        bone.field_78796_g = y;
        bone.field_78808_h = z;
    }

    /**
     * Stores new angles and a pivot in the shared ModelRenderer fields. They persist there until
     * the next call, and func_78088_a draws whatever was stored last.
     */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        // Called first, so every angle written below takes precedence over anything the base call
        // sets.
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);

        // For any other entity the head angles are left as they were, since the pose block below
        // is skipped too.
        if (entityIn instanceof EntityClicker) {
            // These come first, so the sway of the raised-arms branch below adds to them.
            // Worked example: a netHeadYaw of 45 gives 0.7854 rad, and a headPitch of -30 gives
            // -0.5236 rad.
            head.field_78796_g = netHeadYaw * 0.017453292F; // Convertir de degrés en radians
            head.field_78795_f = headPitch * 0.017453292F; // Convertir de degrés en radians
        }

        if (entityIn instanceof EntityClicker) {
            EntityClicker clicker = (EntityClicker) entityIn;
            // isWalkingNormally picks one of two fixed poses. Each branch sets both arms and the
            // jaw pitch outright, so a state change snaps to the other pose in a single frame with
            // no blending.
            if (clicker.isWalkingNormally()) {
                // Arms hang nearly straight. The right arm's x angle of 0.0848 differs from its
                // constructor value of 0.0475, while the left arm repeats its constructor angles
                // exactly.
                setRotationAngle(handright, 0.0848F, -0.0393F, 0.1249F);
                setRotationAngle(handleft, 0.0475F, 0.0393F, -0.1249F);
                // Jaw pitch swings between 0.1 and 0.3 rad before the 0.2 added after the
                // branches. sin(ageInTicks × 0.1) repeats every 2π / 0.1 ≈ 62.8 ticks, and at
                // ageInTicks 0 the jaw ends at 0.4 rad.
                jaw.field_78795_f = 0.2F + MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.1F;
                // Sets the head pivot to its constructor value; the other branch never moves it.
                head.func_78793_a(0.0F, -28.0F, -14.0F);
            } else {
                // Both arms are raised to -1.2925 rad (about -74 degrees) about x, with mirrored y
                // and z angles. Every part inside the arm trees, including both hand plates,
                // follows.
                setRotationAngle(handright, -1.2925F, -0.1274F, 0.4185F);
                setRotationAngle(handleft, -1.2925F, 0.1274F, -0.4185F);
                // Wider, faster jaw motion from 0.6 to 1.0 rad, repeating every 2π / 0.15 ≈ 41.9
                // ticks. With the 0.2 added later it spans 0.8 to 1.2 rad.
                jaw.field_78795_f = 0.8F + MathHelper.func_76126_a(ageInTicks * 0.15F) * 0.2F;
                // Adds up to ±0.05 rad of yaw from the sine and ±0.03 rad of pitch from the cosine
                // of the same phase, so the head traces a small ellipse every 62.8 ticks. At
                // ageInTicks 0 this adds 0 to yaw and 0.03 to pitch.
                head.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.05F;
                head.field_78795_f += MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.03F;
            }
        }

        // Copied after both branches so that the jaw includes the sway. The jaw is not a child of
        // head, so without this copy it would keep its old yaw when the head turns. Head pitch is
        // not copied, so the jaw does not nod with the head.
        jaw.field_78796_g = head.field_78796_g;
        // For an EntityClicker this offsets both branch values: walking gives 0.4 ± 0.1 rad, and
        // the other pose gives 1.0 ± 0.2 rad.
        jaw.field_78795_f += 0.2F;

        // Runs for every entity. Cosine is even, so the right leg gets 0.7 × cos(limbSwing × 0.5)
        // × limbSwingAmount and the left leg gets its negation, putting them in opposite phase.
        // With limbSwing 0 and amount 1, left is -0.7 rad and right is 0.7. At limbSwing π both
        // are 0, and amount 0 keeps both legs at 0. A full cycle takes limbSwing 4π ≈ 12.6.
        legleft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.5F) * -0.7F * limbSwingAmount;
        legright.field_78795_f = MathHelper.func_76134_b(limbSwing * -0.5F) * 0.7F * limbSwingAmount;

    }
}
