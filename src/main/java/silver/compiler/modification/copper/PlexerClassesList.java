/*
 * Models a syntax-tree node whose children are an opening curly brace, a LexerClassList and a
 * closing curly brace, with one location annotation. Children are kept as possibly-unevaluated
 * objects; the typed getters force them and store the forced value back in the field. Attribute
 * lookups index static tables that every instance shares, so this class holds only its three
 * children. Evaluation forwards to a PlexerClasses node built from the class list alone. The
 * nested Prodleton rebuilds nodes from ASTs or raw arrays, and Factory builds them from child and
 * annotation arrays.
 */
package silver.compiler.modification.copper;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PlexerClassesList extends NLexerClasses {

    /**
     * Child positions: 0 is the opening brace, 1 the class list and 2 the closing brace, matching
     * the order used by getChild, getChildLazy, childTypes and both construction paths in
     * Prodleton and Factory.
     */
    public static final int i__G_2 = 0;
    public static final int i_cls = 1;
    public static final int i__G_0 = 2;
    /**
     * Only position 1 names a nonterminal type; the two brace children are terminals and their
     * entries stay null.
     */
    public static final String[] childTypes = { null, "silver:compiler:modification:copper:LexerClassList", null };
    /**
     * Every local-attribute table below is sized by this count, so a key passed to getLocal and
     * the related lookups must be below it.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassesList;
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * Sized by the parent nonterminal's attribute counts and shared by all instances; this class
     * only reads these arrays, indexed by attribute number.
     */
    public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NLexerClasses.num_inh_attrs];
    public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NLexerClasses.num_syn_attrs];
    /**
     * One slot per child (three), but only slot 1 gets an inner array in the static block, so
     * lookups for the brace children at keys 0 and 2 return null.
     */
    public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
    public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
    public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
    public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
    public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
    public static final boolean[] localIsForward = new boolean[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
    public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
    public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
    /**
     * A value of -1 for each of the three children.
     */
    public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    private Object child_lCurly;
    private Object child_cls;
    private Object child_rCurly;

    static {
        // The class-list child's inherited table is sized by LexerClassList's inherited-attribute
        // count, while the two translation tables that follow are sized by its
        // synthesized-attribute count.
        childInheritedAttributes[1] = new common.Lazy[NLexerClassList.num_inh_attrs];
        childTransInheritedAttributes[1] = new common.Lazy[NLexerClassList.num_syn_attrs][];
        childTransDecSites[1] = new common.Lazy[NLexerClassList.num_syn_attrs];
    }

    /**
     * The origin argument is accepted but not stored; isUniqueInvocation and location go to the
     * superclass, and the children are stored exactly as given, without forcing.
     */
    public PlexerClassesList(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lCurly, final Object c_cls, final Object c_rCurly, final Object location) {
        super(isUniqueInvocation, location);

        this.child_lCurly = c_lCurly;
        this.child_cls = c_cls;
        this.child_rCurly = c_rCurly;
    }

    /**
     * The shorter constructors fill the omitted arguments in: origin becomes null and
     * isUniqueInvocation becomes false.
     */
    public PlexerClassesList(final NOriginInfo origin, final Object c_lCurly, final Object c_cls, final Object c_rCurly, final Object location) {
        this(origin, false, c_lCurly, c_cls, c_rCurly, location);
    }

    public PlexerClassesList(final boolean isUniqueInvocation, final Object c_lCurly, final Object c_cls, final Object c_rCurly, final Object location) {
        this(null, isUniqueInvocation, c_lCurly, c_cls, c_rCurly, location);
    }

    public PlexerClassesList(final Object c_lCurly, final Object c_cls, final Object c_rCurly, final Object location) {
        this(null, c_lCurly, c_cls, c_rCurly, location);
    }

    /**
     * Forces the stored child and writes the result back, so later calls and getChildLazy see the
     * forced value; a value of another type fails at the cast with a ClassCastException.
     */
    public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
        final silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t) common.Util.demand(this.child_lCurly);
        this.child_lCurly = result;
        return result;
    }

    public final silver.compiler.modification.copper.NLexerClassList getChild_cls() {
        final silver.compiler.modification.copper.NLexerClassList result = (silver.compiler.modification.copper.NLexerClassList) common.Util.demand(this.child_cls);
        this.child_cls = result;
        return result;
    }

    public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
        final silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t) common.Util.demand(this.child_rCurly);
        this.child_rCurly = result;
        return result;
    }

    @Override
    public Object getChild(final int index) {
        switch (index) {
        case 0:
            return this.getChild__G_2();
        case 1:
            return this.getChild_cls();
        case 2:
            return this.getChild__G_0();
        default:
            return null;
        }
    }

    @Override
    public Object getChildLazy(final int index) {
        switch (index) {
        case 0:
            return this.child_lCurly;
        case 1:
            return this.child_cls;
        case 2:
            return this.child_rCurly;
        default:
            return null;
        }
    }

    @Override
    public common.Lazy getChildDecSite(final int index) {
        switch (index) {
        default:
            return null;
        }
    }

    @Override
    public final int getNumberOfChildren() {
        return 3;
    }

    @Override
    public common.Lazy getSynthesized(final int index) {
        return PlexerClassesList.synthesizedAttributes[index];
    }

    @Override
    public common.Lazy[] getLocalInheritedAttributes(final int key) {
        return PlexerClassesList.localInheritedAttributes[key];
    }

    @Override
    public common.Lazy[] getChildInheritedAttributes(final int key) {
        return PlexerClassesList.childInheritedAttributes[key];
    }

    @Override
    public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
        return PlexerClassesList.localTransInheritedAttributes[key];
    }

    @Override
    public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
        return PlexerClassesList.childTransInheritedAttributes[key];
    }

    @Override
    public common.Lazy[] getLocalTransDecSites(final int key) {
        return PlexerClassesList.localTransDecSites[key];
    }

    @Override
    public common.Lazy[] getChildTransDecSites(final int key) {
        return PlexerClassesList.childTransDecSites[key];
    }

    @Override
    public common.Node evalUndecorate(final common.DecoratedNode context) {
        return new PlexerClassesList(this.child_lCurly, context.childUndecoratedLazy(i_cls), this.child_rCurly, this.anno_silver_core_location);
    }

    @Override
    public boolean hasForward() {
        return true;
    }

    @Override
    public common.Node evalForward(final common.DecoratedNode context) {
        return new silver.compiler.modification.copper.PlexerClasses(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_cls)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            public final Object eval() {return ((silver.core.Alocation) common.Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}
        }));
    }

    @Override
    public common.Lazy getForwardInheritedAttributes(final int index) {
        return PlexerClassesList.forwardInheritedAttributes[index];
    }

    @Override
    public common.Lazy getLocal(final int key) {
        return PlexerClassesList.localAttributes[key];
    }

    @Override
    public common.Lazy getLocalDecSite(final int key) {
        return PlexerClassesList.localDecSites[key];
    }

    @Override
    public boolean getLocalIsForward(final int key) {
        return PlexerClassesList.localIsForward[key];
    }

    @Override
    public final int getNumberOfLocalAttrs() {
        return PlexerClassesList.num_local_attrs;
    }

    @Override
    public final String getNameOfLocalAttr(final int index) {
        return PlexerClassesList.occurs_local[index];
    }

    public String getName() {
        return "silver:compiler:modification:copper:lexerClassesList";
    }

    public final common.TypeRep getType() {
        // Forces each child in order and unifies its runtime type with the expected base type; any
        // SilverException raised while checking a child is rethrown as a TraceException naming
        // that child, so a failure on the opening brace stops before the class list is checked.
        try {
            if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (final common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:lexerClassesList'", e);
        }
        try {
            if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList"), common.Reflection.getType(this.getChild_cls()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (final common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'cls' of production 'silver:compiler:modification:copper:lexerClassesList'", e);
        }
        try {
            if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (final common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:lexerClassesList'", e);
        }

        // Reached only when all three checks pass; the result type does not depend on the
        // children's types.
        return new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses");
    }

    public static final class Prodleton extends common.RTTIManager.Prodleton<PlexerClassesList> {

        public Prodleton() {
            super();
        }

        @Override
        public PlexerClassesList reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            // Only enforced when assertions are enabled; the later read of annotationASTs[0]
            // relies on the two arrays lining up.
            assert annotationNames.length == annotationASTs.length;

            // unify result type with what we're reifying to
            {
                final int ia_silver_core_location = 0;

                final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses");
                // Unification fails when the caller asked for a type other than LexerClasses, for
                // example a LexerClassList, and the error message names both types.
                if (!common.TypeRep.unify(resultType, givenType)) {
                    throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassesList AST.");
                }
            }

            if (childASTs.length != 3) {
                throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassesList expected 3 child(ren), but got " + childASTs.length + ".");
            }

            {
                final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
                // Arrays.equals requires exactly one name, silver:core:location; no annotations,
                // an extra one or a different name are all rejected.
                if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
                    throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassesList expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
                }
            }

            // Now, actually construct the node, reifying children and annotations

            final Object c_lCurly;
            try {
                // Each child is reified against its declared type, and a failure is rewrapped with
                // the production name, the child's name, the child count 3 and the child's index.
                c_lCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[0]);
            } catch (final common.exceptions.SilverException e) {
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassesList", "_G_2", 3, 0, e);
            }

            final Object c_cls;
            try {
                c_cls = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList"), childASTs[1]);
            } catch (final common.exceptions.SilverException e) {
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassesList", "cls", 3, 1, e);
            }

            final Object c_rCurly;
            try {
                c_rCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[2]);
            } catch (final common.exceptions.SilverException e) {
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassesList", "_G_0", 3, 2, e);
            }

            final Object location;
            try {
                // Index 0 is the location annotation, the only name the earlier check accepts.
                location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
            } catch (final common.exceptions.SilverException e) {
                throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassesList", "silver:core:location", e);
            }

            return new PlexerClassesList(c_lCurly, c_cls, c_rCurly, location);
        }

        @Override
        public PlexerClassesList constructDirect(final Object[] children, final Object[] annos) {
            // Children are read from positions 0, 1 and 2, then counter restarts at 0 because
            // annotations come in a separate array. Shorter arrays throw
            // ArrayIndexOutOfBoundsException, and extra entries are ignored.
            int counter = 0;
            final Object c_lCurly = children[counter];
            counter++;
            final Object c_cls = children[counter];
            counter++;
            final Object c_rCurly = children[counter];
            counter++;

            counter = 0;
            final Object location = annos[counter];
            counter++;

            return new PlexerClassesList(c_lCurly, c_cls, c_rCurly, location);
        }

        @Override
        public String getName() {
            return "silver:compiler:modification:copper:lexerClassesList";
        }

        @Override
        public common.RTTIManager.Nonterminalton<NLexerClasses> getNonterminalton() {
            return silver.compiler.modification.copper.NLexerClasses.nonterminalton;
        }

        @Override
        public String getTypeUnparse() {
            // The production's signature in source form, with the braces shown as literal tokens.
            return "top::LexerClasses ::= '{' cls::LexerClassList '}' ";
        }

        @Override
        public int getChildCount() {
            // Matches the three children that reify and constructDirect expect.
            return 3;
        }

        @Override
        public int getAnnoCount() {
            // Matches the single location annotation that reify and constructDirect expect.
            return 1;
        }

        public String[] getOccursInh() {
            return PlexerClassesList.occurs_inh;
        }

        @Override
        public String[] getChildTypes() {
            return PlexerClassesList.childTypes;
        }

        @Override
        public common.Lazy[][] getChildInheritedAttributes() {
            return PlexerClassesList.childInheritedAttributes;
        }
    }

    @Override
    public common.RTTIManager.Prodleton<PlexerClassesList> getProdleton() {
        return prodleton;
    }

    /**
     * A single shared instance, returned by getProdleton for every node of this production.
     */
    public static final common.RTTIManager.Prodleton<PlexerClassesList> prodleton = new Prodleton();

    /**
     * Has an empty body, so this class adds no attribute definitions here.
     */
    static void initProductionAttributeDefinitions() {
    }

    public static final common.NodeFactory<NLexerClasses> factory = new Factory();

    public static final class Factory extends common.NodeFactory<NLexerClasses> {

        public Factory() { }

        @Override
        public final NLexerClasses invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // The origin context is ignored; positions 0 to 2 are the brace, class list and brace,
            // and annotations[0] is the location.
            return new PlexerClassesList(children[0], children[1], children[2], annotations[0]);
        }

        @Override
        public final common.AppTypeRep getType() {
            // A curried type built from the inside out: a three-argument function type with one
            // annotation named location is applied in turn to LCurly_t, LexerClassList, RCurly_t
            // and Location, and the outermost application supplies LexerClasses as the result
            // type.
            return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { "location"}), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses"));
        }

        @Override
        public final String toString() {
            return "silver:compiler:modification:copper:lexerClassesList";
        }
    }
}
