/*
 * Defines the production statement node for an inherited attribute definition written as dl.attr =
 * e; in the implicit-monads extension. Here dl and attr arrive already decorated and e arrives as
 * a plain Expr. The three children are held lazily and forced on first access. Every instance
 * looks its attribute equations up by index in static Lazy tables, which
 * initProductionAttributeDefinitions fills once and all instances share. Decoration goes through
 * evalForward, which uses a local list of explicit-attribute errors built from e to choose between
 * an ordinary inherited-attribute definition and an error definition. The nested Prodleton and
 * Factory create instances from reflected ASTs or from argument arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.CAforwardExpr;
import silver.compiler.definition.core.CAreturnExpr;
import silver.compiler.definition.core.CAundecorateExpr;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.PinheritedAttributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;

/**
 * Node for a ProductionStmt of shape dl.attr = e; whose behaviour comes only from the static
 * tables below, so two instances differ only in their children and location.
 */
public final class PrestrictedInhAttributeDef extends NProductionStmt {
    /**
     * Child positions 0, 1 and 2 for dl, attr and e. They index getChild, getChildLazy,
     * context.childDecoratedLazy and the outer level of each per-child table, so they must stay in
     * constructor order.
     */
    public static final int i_dl = 0;
    public static final int i_attr = 1;
    public static final int i_e = 2;
    /**
     * Only e has a type name recorded here; the entries for the decorated children dl and attr are
     * null.
     */
    public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Expr" };
    /**
     * Count of local attributes of this production; it sizes every local table below, and any
     * local key passed to the lookup methods must be below it.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef;
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * Indexed by the inherited-attribute numbering of ProductionStmt and read through
     * getForwardInheritedAttributes.
     */
    public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
    /**
     * Indexed by the synthesized-attribute numbering of ProductionStmt; a slot stays null until
     * initProductionAttributeDefinitions assigns an equation or collection to it.
     */
    public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
    /**
     * Outer index is the child position from 0 to 2; the inner arrays are allocated in the static
     * block with the size of that child's own nonterminal.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
    /**
     * The third level, one array per synthesized attribute of a child, is left unallocated here,
     * because new Lazy[n][] creates only the middle level.
     */
    public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
    public static final Lazy[][] childTransDecSites = new Lazy[3][];
    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
    /**
     * Every entry starts false, so no local is marked as a forward unless it is set.
     */
    public static final boolean[] localIsForward = new boolean[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
    public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
    /**
     * One entry per child, each set to -1.
     */
    public static final int[] childInhContextTypeVars = { -1, -1, -1 };
    /**
     * Entries default to 0 because the array is only allocated.
     */
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];
    static {
        // Each child gets tables sized by its own nonterminal. Position 0 uses DefLHS counts,
        // position 1 uses QNameAttrOccur counts and position 2 uses Expr counts. The later
        // assignments into childInheritedAttributes[2] therefore use Expr attribute indices, which
        // must be below NExpr.num_inh_attrs.
        childInheritedAttributes[0] = new Lazy[NDefLHS.num_inh_attrs];
        childTransInheritedAttributes[0] = new Lazy[NDefLHS.num_syn_attrs][];
        childTransDecSites[0] = new Lazy[NDefLHS.num_syn_attrs];
        childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];
        childTransInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
        childTransDecSites[1] = new Lazy[NQNameAttrOccur.num_syn_attrs];
        
        childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
        childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
        childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
        
    }

    /**
     * Each child field holds either an unevaluated value or its result. The getters overwrite the
     * field with the forced result, so evaluation happens at most once per getter path.
     */
    private Object child_dl;
    private Object child_attr;
    private Object child_e;

    /**
     * Stores the three children as given, without forcing them, and hands true together with the
     * location to the NProductionStmt constructor.
     */
    public PrestrictedInhAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
        super(true, a_silver_core_location);

        this.child_dl = c_dl;
        this.child_attr = c_attr;
        this.child_e = c_e;
    }
    /**
     * The shorter constructors chain into the full one: a missing uniqueness flag becomes false
     * and a missing origin becomes null.
     */
    public PrestrictedInhAttributeDef(final NOriginInfo origin, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
        this(origin, false, c_dl, c_attr, c_e, a_silver_core_location);
    }
    public PrestrictedInhAttributeDef(final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
        this(null, isUniqueInvocation, c_dl, c_attr, c_e, a_silver_core_location);
    }
    public PrestrictedInhAttributeDef(final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
        this(null, c_dl, c_attr, c_e, a_silver_core_location);
    }

    @SuppressWarnings("unchecked")
    public final DecoratedNode getChild_dl() {
        // Util.demand forces the stored value. The cast relies on dl being a decorated DefLHS, as
        // checked by getType and requested by reify.
        final DecoratedNode result = (DecoratedNode) Util.demand(this.child_dl);
        // Caching the forced value means later getChild or getChildLazy calls see the result
        // rather than re-running a thunk.
        this.child_dl = result;
        return result;
    }
    @SuppressWarnings("unchecked")
    public final DecoratedNode getChild_attr() {
        final DecoratedNode result = (DecoratedNode) Util.demand(this.child_attr);
        this.child_attr = result;
        return result;
    }
    @SuppressWarnings("unchecked")
    public final NExpr getChild_e() {
        // e is an undecorated Expr, so it is cast to NExpr rather than to DecoratedNode.
        final NExpr result = (NExpr) Util.demand(this.child_e);
        this.child_e = result;
        return result;
    }
    /**
     * Forces the child at the index. Any index outside 0 to 2 yields null rather than an
     * exception.
     */
    @Override()
    public Object getChild(final int index) {
        switch (index) {
        case 0:
            return this.getChild_dl();
        case 1:
            return this.getChild_attr();
        case 2:
            return this.getChild_e();
        default:
            return null;
        }
    }
    /**
     * Returns the raw field without forcing it. The result is a thunk or an already evaluated
     * value, depending on whether a getter has run.
     */
    @Override()
    public Object getChildLazy(final int index) {
        switch (index) {
        case 0:
            return this.child_dl;
        case 1:
            return this.child_attr;
        case 2:
            return this.child_e;
        default:
            return null;
        }
    }
    /**
     * No child of this production has a decoration site, so every index yields null.
     */
    @Override()
    public Lazy getChildDecSite(final int index) {
        switch (index) {
        default:
            return null;
        }
    }
    @Override()
    public final int getNumberOfChildren() {
        return 3;
    }
    /**
     * Reads the shared synthesized table. A null result means no equation is registered for that
     * attribute, and an index at or beyond num_syn_attrs throws ArrayIndexOutOfBoundsException.
     */
    @Override()
    public Lazy getSynthesized(final int index) {
        return PrestrictedInhAttributeDef.synthesizedAttributes[index];
    }
    /**
     * These lookups return rows of the static tables directly, not copies, so every instance of
     * the production sees the same arrays.
     */
    @Override()
    public Lazy[] getLocalInheritedAttributes(final int key) {
        return PrestrictedInhAttributeDef.localInheritedAttributes[key];
    }
    @Override()
    public Lazy[] getChildInheritedAttributes(final int key) {
        return PrestrictedInhAttributeDef.childInheritedAttributes[key];
    }
    @Override()
    public Lazy[][] getLocalTransInheritedAttributes(final int key) {
        return PrestrictedInhAttributeDef.localTransInheritedAttributes[key];
    }
    @Override()
    public Lazy[][] getChildTransInheritedAttributes(final int key) {
        return PrestrictedInhAttributeDef.childTransInheritedAttributes[key];
    }
    @Override()
    public Lazy[] getLocalTransDecSites(final int key) {
        return PrestrictedInhAttributeDef.localTransDecSites[key];
    }
    @Override()
    public Lazy[] getChildTransDecSites(final int key) {
        return PrestrictedInhAttributeDef.childTransDecSites[key];
    }
    /**
     * Rebuilds the statement as a plain PattributeDef. The arguments are dl, a "." token, attr, an
     * "=" token, the undecorated e, a ";" token and the location, in that order. Each token and
     * the location is a Thunk, so it is built only if the resulting node demands it.
     */
    @Override()
    public Node evalUndecorate(final DecoratedNode context) {
        return new PattributeDef(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_dl)), new Thunk(new Thunk.Evaluable<Object>() {

            @Override()
            public final Object eval() {
                // Synthesized tokens have no source text, so they get a location from PbogusLoc
                // instead of one taken from the input.
                return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
            }

        }), Thunk.transformUndecorate(context.childDecoratedLazy(i_attr)), new Thunk(new Thunk.Evaluable<Object>() {

            @Override()
            public final Object eval() {
                return new TEqual_t(new StringCatter("="), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
            }

        }), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable<Object>() {

            @Override()
            public final Object eval() {
                return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
            }

        }), new Thunk(new Thunk.Evaluable<Object>() {

            @Override()
            public final Object eval() {
                // The location is read from the term that was decorated to produce this context,
                // so the rebuilt statement keeps the original statement's position.
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }

        }));
    }
    /**
     * Always true, so attributes without an equation here are resolved through the tree built by
     * evalForward.
     */
    @Override()
    public boolean hasForward() {
        return true;
    }
    // Forwards to an inherited attribute definition when there are no explicit-attribute errors, otherwise to an error definition.
    @Override()
    public Node evalForward(final DecoratedNode context) {
        // Pnull tests the local merrors list. When it is empty, the factory is
        // PinheritedAttributeDef. Otherwise it is PerrorAttributeDef, with merrors bound as its
        // first argument. In both cases the location annotation is taken as a trailing positional
        // argument. The call then supplies the decorated dl, the decorated attr, the undecorated e
        // and the location. For example, with no errors the forward is inheritedAttributeDef(dl,
        // attr, e); with one error err it is errorAttributeDef([err], dl, attr, e).
        return (Node) (Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_236_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef)).booleanValue()? PinheritedAttributeDef.factory.invokeNamedPartial(new int[] { 0 }, null, null): PerrorAttributeDef.factory.invokePartial(new int[] { 0 }, new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_236_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef) }).invokeNamedPartial(new int[] { 0 }, null, null)).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable<Object>() {

            @Override()
            public final Object eval() {
                // Same location lookup as in evalUndecorate, so the forward tree reports the
                // original statement's position.
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }

        }) }, null);
    }
    @Override()
    public Lazy getForwardInheritedAttributes(final int index) {
        return PrestrictedInhAttributeDef.forwardInheritedAttributes[index];
    }
    /**
     * Local keys come from Init. The merrors local, for example, sits at the key evalForward
     * passes to localAsIsLazy.
     */
    @Override()
    public Lazy getLocal(final int key) {
        return PrestrictedInhAttributeDef.localAttributes[key];
    }
    @Override()
    public Lazy getLocalDecSite(final int key) {
        return PrestrictedInhAttributeDef.localDecSites[key];
    }
    @Override()
    public boolean getLocalIsForward(final int key) {
        return PrestrictedInhAttributeDef.localIsForward[key];
    }
    @Override()
    public final int getNumberOfLocalAttrs() {
        return PrestrictedInhAttributeDef.num_local_attrs;
    }
    /**
     * The index must be below num_local_attrs; occurs_local is allocated with that many entries.
     */
    @Override()
    public final String getNameOfLocalAttr(final int index) {
        return PrestrictedInhAttributeDef.occurs_local[index];
    }
    /**
     * The fully qualified production name. It matches Prodleton.getName and Factory.toString, and
     * the TraceException messages in getType repeat it.
     */
    @Override()
    public String getName() {
        return "silver:compiler:extension:implicit_monads:restrictedInhAttributeDef";
    }
    /**
     * Forces each child through its getter and unifies its runtime type with the declared one:
     * Decorated DefLHS for dl, Decorated QNameAttrOccur for attr and Expr for e. A failed
     * unification throws SilverInternalError. That error, or any other SilverException, is wrapped
     * in a TraceException naming the child. On success the result is always ProductionStmt.
     */
    @Override()
    public final TypeRep getType() {
        try {
            if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), Reflection.getType(this.getChild_dl()))) throw new SilverInternalError("Unification failed.");
        } catch (final common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:compiler:extension:implicit_monads:restrictedInhAttributeDef'", e);

        }
        try {
            if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(this.getChild_attr()))) throw new SilverInternalError("Unification failed.");
        } catch (final common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:implicit_monads:restrictedInhAttributeDef'", e);

        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) throw new SilverInternalError("Unification failed.");
        } catch (final common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:implicit_monads:restrictedInhAttributeDef'", e);

        }
        return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
    }
    /**
     * Fills the shared static tables. Until it runs, the slots it assigns hold null, so the
     * equations below exist only after this call.
     */
    static void initProductionAttributeDefinitions() {
        // unparse is built as dl.unparse ++ "." ++ attr.unparse ++ " = " ++ e.unparse ++ ";"
        // through nested String semigroup appends. Each tail is a Thunk, so later pieces are
        // produced only when demanded. For example, dl unparsing to "top", attr to "env" and e to
        // "x" gives "top.env = x;".
        PrestrictedInhAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk(new Thunk.Evaluable<Object>() {

                    @Override()
                    public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("."), new Thunk(new Thunk.Evaluable<Object>() {

                            @Override()
                            public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk(new Thunk.Evaluable<Object>() {

                                    @Override()
                                    public final Object eval() {
                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" = "), new Thunk(new Thunk.Evaluable<Object>() {

                                            @Override()
                                            public final Object eval() {
                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";") }, null);
                                            }

                                        }) }, null);
                                    }

                                }) }, null);
                            }

                        }) }, null);
                    }

                }) }, null);
            }

        };
        // This equation and the ones after it, for compiledGrammars, config, frame, env and
        // flowEnv, hand e the statement's own inherited value of the same attribute unchanged.
        PrestrictedInhAttributeDef.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
            }

        };
        PrestrictedInhAttributeDef.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
            }

        };
        PrestrictedInhAttributeDef.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
            }

        };
        PrestrictedInhAttributeDef.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
            }

        };
        PrestrictedInhAttributeDef.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
            }

        };
        PrestrictedInhAttributeDef.childInheritedAttributes[2][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
            }

        };
        // e receives the statement's finalSubst as is, and below its downSubst as is, so type
        // checking of e continues from the substitutions the statement was given.
        PrestrictedInhAttributeDef.childInheritedAttributes[2][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
            }

        };
        // originRules pass straight through to e, like the other copied attributes.
        PrestrictedInhAttributeDef.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
            }

        };
        PrestrictedInhAttributeDef.childInheritedAttributes[2][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
            }

        };
        // e is marked as a root expression no matter what the statement inherits.
        PrestrictedInhAttributeDef.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return true;
            }

        };
        // This statement never reports a pluck.
        PrestrictedInhAttributeDef.synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return false;
            }

        };
        // The collection for forwardExpr is created only when the slot is still empty, so a
        // collection object placed there earlier is reused rather than replaced.
        if (PrestrictedInhAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
            PrestrictedInhAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
        }
        ((CollectionAttribute)PrestrictedInhAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return ConsCell.nil;
            }

        });
        // returnExpr follows the same create-if-empty pattern, and its base below is also nil.
        if (PrestrictedInhAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
            PrestrictedInhAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
        }
        ((CollectionAttribute)PrestrictedInhAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return ConsCell.nil;
            }

        });
        // undecorateExpr is handled the same way, with an empty-list base.
        if (PrestrictedInhAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
            PrestrictedInhAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAundecorateExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
        }
        ((CollectionAttribute)PrestrictedInhAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return ConsCell.nil;
            }

        });
        // The merrors local holds PbuildExplicitAttrErrors applied to e's notExplicitAttributes
        // synthesized attribute, demanded lazily. evalForward reads this local to choose between a
        // normal and an error forward.
        PrestrictedInhAttributeDef.localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_236_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef] = new Lazy() {

            @Override()
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return PbuildExplicitAttrErrors.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr));
            }

        };
    }
    /**
     * One shared Prodleton describes this production for runtime reflection.
     */
    public static final RTTIManager.Prodleton<PrestrictedInhAttributeDef> prodleton = new Prodleton();
    @Override()
    public RTTIManager.Prodleton<PrestrictedInhAttributeDef> getProdleton() {
        return PrestrictedInhAttributeDef.prodleton;
    }
    public static final class Prodleton extends RTTIManager.Prodleton<PrestrictedInhAttributeDef> {

        public Prodleton() {

        }
        /**
         * Checks the shape of the AST before building anything. The annotation arrays must have
         * equal length, the requested type must unify with ProductionStmt, there must be exactly
         * three children, and the annotation list must be exactly silver:core:location. Each child
         * and the annotation is then reified with its expected type, and failures are wrapped with
         * the production name, child name, child count and position.
         */
        @Override()
        public PrestrictedInhAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            assert (annotationNames.length == annotationASTs.length);
            int ia_silver_core_location = 0;
            final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
            // For example, asking for an Expr from this AST fails here, because ProductionStmt
            // does not unify with it.
            if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:restrictedInhAttributeDef AST.");
            if (childASTs.length != 3) throw new SilverError("Production silver:compiler:extension:implicit_monads:restrictedInhAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
            final String[] expectedAnnotationNames = { "silver:core:location" };
            // Arrays.equals compares count and order, so an empty annotation list, or one with an
            // extra name, is rejected before any child is reified.
            if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:implicit_monads:restrictedInhAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
            Object c_dl;

            c_dl = null;
            try {
                // dl must reify as a Decorated DefLHS, matching the type getType checks.
                c_dl = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
            } catch (final common.exceptions.SilverException e) {
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhAttributeDef", "dl", 3, 0, e);
            }
            Object c_attr;

            c_attr = null;
            try {
                c_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
            } catch (final common.exceptions.SilverException e) {
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhAttributeDef", "attr", 3, 1, e);
            }
            Object c_e;

            c_e = null;
            try {
                // e reifies as an undecorated Expr, unlike the two decorated children.
                c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
            } catch (final common.exceptions.SilverException e) {
                throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhAttributeDef", "e", 3, 2, e);
            }
            Object a_silver_core_location;

            a_silver_core_location = null;
            try {
                // The location is always the first and only annotation, checked just above.
                a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
            } catch (final common.exceptions.SilverException e) {
                throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhAttributeDef", "silver:core:location", e);
            }
            return new PrestrictedInhAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
        }
        /**
         * Reads dl, attr and e from children in positional order, then resets the counter to take
         * the location from annos[0]. Entries beyond those are ignored, and shorter arrays throw
         * ArrayIndexOutOfBoundsException.
         */
        @Override()
        public PrestrictedInhAttributeDef constructDirect(final Object[] children, final Object[] annos) {
            int counter = 0;
            final Object c_dl = children[counter];
            counter += 1;
            final Object c_attr = children[counter];
            counter += 1;
            final Object c_e = children[counter];
            counter += 1;
            counter = 0;
            final Object a_silver_core_location = annos[counter];
            counter += 1;
            return new PrestrictedInhAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
        }
        @Override()
        public String getName() {
            return "silver:compiler:extension:implicit_monads:restrictedInhAttributeDef";
        }
        @Override()
        public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
            return NProductionStmt.nonterminalton;
        }
        /**
         * The declared signature as text, showing which children are decorated with the ! form.
         */
        @Override()
        public String getTypeUnparse() {
            return "top::ProductionStmt ::= dl::Decorated! DefLHS attr::Decorated! QNameAttrOccur e::Expr " + "";
        }
        /**
         * Matches getNumberOfChildren and the child-count check in reify.
         */
        @Override()
        public int getChildCount() {
            return 3;
        }
        @Override()
        public int getAnnoCount() {
            return 1;
        }
        public String[] getOccursInh() {
            return PrestrictedInhAttributeDef.occurs_inh;
        }
        @Override()
        public String[] getChildTypes() {
            return PrestrictedInhAttributeDef.childTypes;
        }
        /**
         * Returns the shared static table itself, so callers see the equations that
         * initProductionAttributeDefinitions installs.
         */
        @Override()
        public Lazy[][] getChildInheritedAttributes() {
            return PrestrictedInhAttributeDef.childInheritedAttributes;
        }

    }
    public static final NodeFactory<NProductionStmt> factory = new Factory();
    public static final class Factory extends NodeFactory<NProductionStmt> {

        public Factory() {

        }
        /**
         * Builds the node from the first three children and the first annotation, in the same
         * order as constructDirect.
         */
        @Override()
        public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return new PrestrictedInhAttributeDef(children[0], children[1], children[2], annotations[0]);
        }
        /**
         * Builds a curried function type of three children plus a location annotation. The
         * applications nest from the innermost outward: Decorated DefLHS, Decorated
         * QNameAttrOccur, Expr, Location and finally the ProductionStmt result.
         */
        @Override()
        public final AppTypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
        }
        /**
         * Same qualified name as getName, so a printed factory identifies the production.
         */
        @Override()
        public final String toString() {
            return "silver:compiler:extension:implicit_monads:restrictedInhAttributeDef";
        }

    }

}
