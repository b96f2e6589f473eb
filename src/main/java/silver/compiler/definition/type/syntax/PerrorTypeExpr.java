/*
 * Defines the errorTypeExpr production of TypeExpr, a node that holds a list of Message values in
 * place of a type expression. Its one child, e, is held unforced until getChild_e demands it. The
 * static Lazy tables are shared by every instance and filled once by
 * initProductionAttributeDefinitions. That method makes unparse wrap the printed messages in a
 * comment, makes typerep an error type, and adds the child's messages to the errors collection.
 * The Prodleton rebuilds nodes from AST values, checking the result type, child count and
 * annotation names first. The Factory builds nodes from plain arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.PerrorType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PmessagesToString;

@SuppressWarnings("unused")
public final class PerrorTypeExpr extends NTypeExpr {
    /**
     * The origin argument is accepted but never stored, so every constructor keeps only the child
     * and the location annotation. The other three overloads all end up here, with origin null and
     * isUniqueInvocation false by default.
     */
    public PerrorTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object a_silver_core_location) {
        super(isUniqueInvocation, a_silver_core_location);
        this.child_e = c_e;
    }
    public PerrorTypeExpr(final NOriginInfo origin, final Object c_e, final Object a_silver_core_location) {
        this(origin, false, c_e, a_silver_core_location);
    }
    public PerrorTypeExpr(final boolean isUniqueInvocation, final Object c_e, final Object a_silver_core_location) {
        this(null, isUniqueInvocation, c_e, a_silver_core_location);
    }
    public PerrorTypeExpr(final Object c_e, final Object a_silver_core_location) {
        this(null, c_e, a_silver_core_location);
    }
    /**
     * Position of e in the child arrays. getChild, getChildLazy and the evaluators below all
     * switch on this index.
     */
    public static final int i_e = 0; // child index
    public static final String[] childTypes = {
        null // use the normal type
    };
    /**
     * Count of production locals, taken from Init. It sizes every local* table below, so all of
     * them share one index range.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_errorTypeExpr;
    public static final String[] occurs_local =
        new String[num_local_attrs];
    /**
     * These static tables are indexed by attribute number and shared by all instances. The
     * per-child tables have one row, matching the single child.
     */
    public static final Lazy[] forwardInheritedAttributes =
        new Lazy[num_inh_attrs];
    public static final Lazy[] synthesizedAttributes =
        new Lazy[num_syn_attrs];
    public static final Lazy[][] childInheritedAttributes =
        new Lazy[1][];
    public static final Lazy[][][] childTransInheritedAttributes =
        new Lazy[1][][];
    public static final Lazy[][] childTransDecSites =
        new Lazy[1][];
    public static final Lazy[] localAttributes =
        new Lazy[num_local_attrs];
    public static final Lazy[] localDecSites =
        new Lazy[num_local_attrs];
    public static final boolean[] localIsForward =
        new boolean[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes =
        new Lazy[num_local_attrs][];
    public static final Lazy[][][] localTransInheritedAttributes =
        new Lazy[num_local_attrs][][];
    public static final Lazy[][] localTransDecSites =
        new Lazy[num_local_attrs][];
    public static final int[] childInhContextTypeVars = {
         -1 // Index for "e", child of type [Message]
    };
    public static final int[] localInhContextTypeVars =
        new int[num_local_attrs];
    /**
     * Holds either the unforced child or, once getChild_e has run, the value it forced.
     */
    private Object child_e;
    /**
     * Forces the child through Util.demand and writes the result back into the field, so later
     * calls reuse it and skip re-evaluation. The cast is unchecked here and fails only if the
     * value is not a ConsCell.
     */
    public final ConsCell getChild_e() {
        final Object tmp_child_e = Util.demand(this.child_e);
        this.child_e = tmp_child_e;
        return (ConsCell) tmp_child_e;
    }
    /**
     * Returns the forced child for index 0 and null for any other index. It does not throw on an
     * out-of-range index.
     */
    @Override
    public final Object getChild(final int index) {
        switch (index) {
            case i_e:
                return this.getChild_e();
            default:
                return null;
        }
    }
    /**
     * Unlike getChild, this returns the stored field as-is, which may still be unforced.
     */
    @Override
    public final Object getChildLazy(final int index) {
        switch (index) {
            case i_e:
                return this.child_e;
            default:
                return null;
        }
    }
    /**
     * With only a default branch, every index, 0 included, yields null.
     */
    @Override
    public final Lazy getChildDecSite(int index) {
        switch (index) {
            default:
                return null;
        }
    }
    @Override
    public final int getNumberOfChildren() {
        return 1;
    }
    /**
     * Looks the slot up in the shared static table. It is null for any attribute this production
     * does not define.
     */
    @Override
    public final Lazy getSynthesized(final int index) {
        return this.synthesizedAttributes[index];
    }
    @Override
    public final Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
    }
    @Override
    public final Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
    }
    @Override
    public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return this.localTransInheritedAttributes[key];
    }
    @Override
    public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return this.childTransInheritedAttributes[key];
    }
    @Override
    public final Lazy[] getLocalTransDecSites(final int key) {
    return this.localTransDecSites[key];
    }
    @Override
    public final Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
    }
    @Override
    public final Node evalUndecorate(final DecoratedNode context) {
        // just return ourself
        return this;
    }
    /**
     * Reports no forward, which is why evalForward below simply throws. Callers must check this
     * first.
     */
    @Override
    public final boolean hasForward() {
        return false;
    }
    @Override
    public final Node evalForward(final DecoratedNode context) {
        throw new SilverInternalError("Production silver:compiler:definition:type:syntax:errorTypeExpr erroneously claimed to forward");
    }
    @Override
    public final Lazy getForwardInheritedAttributes(final int index) {
        return this.forwardInheritedAttributes[index];
    }
    @Override
    public final Lazy getLocal(final int key) {
        return this.localAttributes[key];
    }
    @Override
    public final Lazy getLocalDecSite(final int key) {
        return this.localDecSites[key];
    }
    @Override
    public final boolean getLocalIsForward(final int key) {
        return this.localIsForward[key];
    }
    @Override
    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }
    @Override
    public final String getNameOfLocalAttr(final int index) {
        return occurs_local[index];
    }
    @Override
    public final String getName() {
        return "silver:compiler:definition:type:syntax:errorTypeExpr";
    }
    /**
     * Confirms that the forced child unifies with [Message] before reporting TypeExpr. Any
     * SilverException, whether from forcing the child or from a failed unification, is rethrown as
     * a TraceException that names child e.
     */
    @Override
    public final TypeRep getType() {
        try {
            if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), Reflection.getType(this.getChild_e()))) { throw new SilverInternalError("Unification failed."); }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:type:syntax:errorTypeExpr'", e);
        }
        return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
    }
    /**
     * Installs this production's equations into the static synthesizedAttributes table. Until this
     * runs, getSynthesized returns null for those indices.
     */
    static void initProductionAttributeDefinitions() {
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { @Override public final Object
            eval(final DecoratedNode context) {
                final common.OriginContext originCtx = context.originCtx;
                // The result is "{- Errors:\n", then the text from messagesToString, then " -}".
                // For example, if the messages print as "m", unparse is "{- Errors:\nm -}". The
                // child is passed lazily through childAsIsLazy.
                return new StringCatter(new StringCatter("{- Errors:\n"), new StringCatter(PmessagesToString.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(silver.compiler.definition.type.syntax.PerrorTypeExpr.i_e)), new StringCatter(" -}")));
            }};
        synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { @Override public final Object
            eval(final DecoratedNode context) {
                final common.OriginContext originCtx = context.originCtx;
                // Gives an error type rather than a real one, regardless of what the messages
                // contain.
                return new PerrorType(false);
            }};
        // Creates the errors collection only when the slot is still empty, so any pieces already
        // added to it are kept.
        if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
            synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
        ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() { @Override public final Object
            eval(final DecoratedNode context) {
                final common.OriginContext originCtx = context.originCtx;
                // This production's piece of the errors collection is its child's message list,
                // returned undecorated.
                return context.childAsIs(silver.compiler.definition.type.syntax.PerrorTypeExpr.i_e);
            }});
    }
    public static final RTTIManager.Prodleton<PerrorTypeExpr> prodleton = new Prodleton();
    public static final class Prodleton extends RTTIManager.Prodleton<PerrorTypeExpr> {
        public Prodleton() {
        }
        /**
         * Reconstructs a node from AST values in four steps: check the type, check the child
         * count, check the annotation names, then reify each part. A failure at any step throws,
         * so no partial node is ever returned.
         */
        @Override
        public final PerrorTypeExpr reify(final NAST orig_ast, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] anno_names, final NAST[] annoASTs) {
            assert anno_names.length == annoASTs.length;
            int i_currentAnno = 0;
            { // resultType determination
                final TypeRep goodType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
                // Unification lets a resultType that is still a type variable become TypeExpr. Any
                // other fixed type is rejected here.
                if (!TypeRep.unify(resultType, goodType)) {
                    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + goodType.toString() + " production silver:compiler:definition:type:syntax:errorTypeExpr AST.");
                }
            }

            // check we have the right number of children
            if (childASTs.length != 1) {
                throw new SilverError("Production silver:compiler:definition:type:syntax:errorTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");
            }

            { // check we have exactly the right annotations
                final String[] expected_anno_names = {"silver:core:location"};
                // Arrays.equals requires an exact match in order and length. A missing location,
                // or any extra annotation, is rejected.
                if (!Arrays.equals(anno_names, expected_anno_names)) {
                    throw new SilverError("Production silver:compiler:definition:type:syntax:errorTypeExpr expected " + Util.namesToString(expected_anno_names, "no") + " annotation(s), but got " + Util.namesToString(anno_names, "none") + ".");
                }
            }

            final Object anno_c_e; {
                Object tmpVal = null;
                try {
                    // The child AST must reify to [Message], the same type that getType checks.
                    tmpVal = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), childASTs[0]);
                } catch (SilverException _auto_e) {
                    throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:errorTypeExpr", "e", 1, 0, _auto_e);
                }
                anno_c_e = tmpVal;
            }

            final Object anno_silver_core_location; {
                Object tmpVal = null;
                try {
                    tmpVal = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
                } catch (SilverException _auto_silver_core_location) {
                    throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:errorTypeExpr", "silver:core:location", _auto_silver_core_location);
                }
                anno_silver_core_location = tmpVal;
            }

            // Builds the node through the two-argument constructor, so the origin is null and
            // isUniqueInvocation is false.
            return new silver.compiler.definition.type.syntax.PerrorTypeExpr(anno_c_e, anno_silver_core_location);
        }
        @Override
        public PerrorTypeExpr constructDirect(final Object[] children, final Object[] annos) {
            int _childCounter = 0;
            final Object anno_c_e = children[_childCounter++];
            _childCounter = 0;
            final Object anno_silver_core_location = annos[_childCounter++];
            return new PerrorTypeExpr(anno_c_e, anno_silver_core_location);
        }
        @Override
        public final String getName() {
            return "silver:compiler:definition:type:syntax:errorTypeExpr";
        }
        @Override
        public final RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
            return NTypeExpr.nonterminalton;
        }
        @Override
        public final String getTypeUnparse() {
            return "top::TypeExpr ::= e::[Message] ";
        }
        @Override
        public final int getChildCount() {
            return 1;
        }
        @Override
        public final int getAnnoCount() {
            return 1;
        }
        public final String[] getOccursInh() {
            return PerrorTypeExpr.occurs_inh;
        }
        @Override
        public final String[] getChildTypes() {
            return PerrorTypeExpr.childTypes;
        }
        @Override
        public final Lazy[][] getChildInheritedAttributes() {
            return PerrorTypeExpr.childInheritedAttributes;
        }
    }
    @Override
    public final RTTIManager.Prodleton<PerrorTypeExpr> getProdleton() {
        return prodleton;
    }
    public static final NodeFactory<NTypeExpr> factory = new Factory();
    public static final class Factory extends NodeFactory<NTypeExpr> {
        public Factory() {
        }
        /**
         * The originCtx argument is not passed on. The node gets children[0] as e and
         * annotations[0] as location.
         */
        public final NTypeExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return new PerrorTypeExpr(children[0], annotations[0]);
        }
        public final AppTypeRep getType() {
            // Curried function type: a function type with one positional slot and the named
            // location slot, applied to [Message], then Location, then the TypeExpr result.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
        }
        public final String toString() {
            return "silver:compiler:definition:type:syntax:errorTypeExpr";
        }
    }
}
