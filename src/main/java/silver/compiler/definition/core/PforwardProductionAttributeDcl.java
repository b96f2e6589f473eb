/*
 * Implements the Silver production statement `forward production attribute a;` as a node of the
 * ProductionStmt nonterminal. The node keeps its five children (three keyword terminals, a Name, a
 * semicolon) as possibly-unevaluated values and forces and caches each one the first time it is
 * read. Attribute equations are not stored per node: initProductionAttributeDefinitions fills
 * class-wide static tables, and a DecoratedNode looks equations up there by integer index, so
 * those tables stay empty (null entries) until that method has run. The equations produce an
 * unparse string, a local full name `fName`, a local-definition contribution to
 * productionAttributes, and two error checks. Prodleton rebuilds nodes from reflected ASTs or raw
 * arrays, and Factory builds them from positional child and annotation arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.env.PgetValueDclAll;
import silver.compiler.definition.env.PlocalDef;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Node that never forwards (hasForward is false) and whose type is always ProductionStmt; all
 * per-production data lives in the static arrays below, shared by every instance.
 */
public final class PforwardProductionAttributeDcl extends NProductionStmt {

	/* Access -- children */
	 
	public static final int i__G_4 = 0;
	/**
	 * Child indices follow the constructor's parameter order, so index 0 is the `forward` keyword
	 * and index 4 the semicolon.
	 */
	public static final int i__G_3 = 1;
	public static final int i__G_2 = 2;
	/**
	 * The Name child is the only one with a type name in childTypes and the only one given
	 * inherited-attribute and translation tables.
	 */
	public static final int i_a = 3;
	public static final int i__G_0 = 4;
	
	/* Children types */
	public static final String childTypes[] = {
		null, /* It's unused, but just to make it the right size */
		null, /* It's unused, but just to make it the right size */
		null, /* It's unused, but just to make it the right size */
		"silver:compiler:definition:core:Name",
		null, /* It's unused, but just to make it the right size */
	};
	
	/**
	 * Children are stored exactly as passed, whether already values or thunks, and are only forced
	 * by the getters. The origin argument is not stored by this constructor.
	 */
	public PforwardProductionAttributeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _childforwardKwd, final Object _childproductionKwd, final Object _childattributeKwd, final Object _childa, final Object _childsemi, final Object _annoLocation) {
		super(isUniqueInvocation, _annoLocation);
		this.childForwardKwd = _childforwardKwd;
		this.childProductionKwd = _childproductionKwd;
		this.childAttributeKwd = _childattributeKwd;
		this.childA = _childa;
		this.childSemi = _childsemi;
	}
	
	/**
	 * Convenience overload that marks the invocation as not unique.
	 */
	public PforwardProductionAttributeDcl(final NOriginInfo origin, final Object _childforwardKwd, final Object _childproductionKwd, final Object _childattributeKwd, final Object _childa, final Object _childsemi, final Object _annoLocation) {
		this(origin, false, _childforwardKwd, _childproductionKwd, _childattributeKwd, _childa, _childsemi, _annoLocation);
	}
	
	/**
	 * Convenience overload with a null origin.
	 */
	public PforwardProductionAttributeDcl(final boolean isUniqueInvocation, final Object _childforwardKwd, final Object _childproductionKwd, final Object _childattributeKwd, final Object _childa, final Object _childsemi, final Object _annoLocation) {
		this(null, isUniqueInvocation, _childforwardKwd, _childproductionKwd, _childattributeKwd, _childa, _childsemi, _annoLocation);
	}
	
	/**
	 * Shortest overload: a null origin and a non-unique invocation, reached through the chain of
	 * overloads above.
	 */
	public PforwardProductionAttributeDcl(final Object _childforwardKwd, final Object _childproductionKwd, final Object _childattributeKwd, final Object _childa, final Object _childsemi, final Object _annoLocation) {
		this(null, _childforwardKwd, _childproductionKwd, _childattributeKwd, _childa, _childsemi, _annoLocation);
	}
	
	/**
	 * Holds either an unforced thunk or the forced terminal; the getter overwrites it with the
	 * forced value.
	 */
	private Object childForwardKwd;
	
	/**
	 * Forces the stored child through Util.demand and writes the result back, so later calls skip
	 * evaluation. A child of the wrong class fails here with a ClassCastException.
	 */
	public final TForward_kwd getChild__G_4() {
		final TForward_kwd result = (TForward_kwd) Util.demand(childForwardKwd);
		childForwardKwd = result;
		return result;
	}
	private Object childProductionKwd;
	
	public final TProduction_kwd getChild__G_3() {
		final TProduction_kwd result = (TProduction_kwd) Util.demand(childProductionKwd);
		childProductionKwd = result;
		return result;
	}
	private Object childAttributeKwd;
	
	public final TAttribute_kwd getChild__G_2() {
		final TAttribute_kwd result = (TAttribute_kwd) Util.demand(childAttributeKwd);
		childAttributeKwd = result;
		return result;
	}
	private Object childA;
	
	/**
	 * Same force-and-cache pattern for the Name child. This is the child whose decorated
	 * attributes the equations read, through index i_a.
	 */
	public final NName getChild_a() {
		final NName result = (NName) Util.demand(childA);
		childA = result;
		return result;
	}
	private Object childSemi;
	
	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) Util.demand(childSemi);
		childSemi = result;
		return result;
	}
	
	/* Accessing children */
	
	public Object getChild(final int index) {
		// Forces the requested child. Any index outside 0..4 yields null instead of throwing.
		switch(index) {
		case i__G_4:
			return this.getChild__G_4();
		case i__G_3:
			return this.getChild__G_3();
		case i__G_2:
			return this.getChild__G_2();
		case i_a:
			return this.getChild_a();
		case i__G_0:
			return this.getChild__G_0();
		default:
			return null;
		}
	}
	
	/**
	 * Returns the raw stored value, which may still be an unforced thunk. Unlike getChild it
	 * neither forces nor caches.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i__G_4:
			return childForwardKwd;
		case i__G_3:
			return childProductionKwd;
		case i__G_2:
			return childAttributeKwd;
		case i_a:
			return childA;
		case i__G_0:
			return childSemi;
		default:
			return null;
		}
	}
	
	/**
	 * No child has a decoration site here, so every index returns null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}
	
	/**
	 * Must match the number of index constants and of entries in childTypes.
	 */
	public final int getNumberOfChildren() {
		return 5;
	}
	
	/* Accessing synthesized attributes */
	
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	
	/**
	 * Reads the shared table by attribute index. The result is null when no equation was
	 * registered for that attribute.
	 */
	public Lazy getSynthesized(final int index) {
		return PforwardProductionAttributeDcl.synthesizedAttributes[index];
	}
	
	/* Accessing inherited attributes */
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	/**
	 * One row per local attribute. The rows are left null here, so a local with no inherited
	 * equations reports null.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[Init.count_local__ON__silver_compiler_definition_core_forwardProductionAttributeDcl][];
	/**
	 * Only slot i_a gets an array, sized for Name's inherited attributes. The keyword and
	 * semicolon slots stay null because terminals receive no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[][] {
		null, /* It's unused, but just to make it the right size */
		null, /* It's unused, but just to make it the right size */
		null, /* It's unused, but just to make it the right size */
		new Lazy[NName.num_inh_attrs],
		null, /* It's unused, but just to make it the right size */
	};
	
	/**
	 * Shared forward-inherited table; this production has no forward, so it is sized but not
	 * filled by the code here.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return PforwardProductionAttributeDcl.forwardInheritedAttributes[index];
	}
	
	/* Accessing local attributes */
	
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_forwardProductionAttributeDcl;
	/**
	 * The four local tables are parallel arrays indexed by the same local key, so a key must be
	 * below num_local_attrs in each of them.
	 */
	public static final String[] occurs_local = new String[PforwardProductionAttributeDcl.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PforwardProductionAttributeDcl.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PforwardProductionAttributeDcl.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PforwardProductionAttributeDcl.num_local_attrs];
	
	/**
	 * Returns the equation for local `key`, for example the fName equation registered in
	 * initProductionAttributeDefinitions.
	 */
	public Lazy getLocal(final int key) {
		return PforwardProductionAttributeDcl.localAttributes[key];
	}
	
	/**
	 * Shared table indexed by local key; nothing in this file fills it, so entries read as null.
	 */
	public Lazy getLocalDecSite(final int key) {
		return PforwardProductionAttributeDcl.localDecSites[key];
	}
	
	/**
	 * Shared flags indexed by local key; nothing in this file sets them, so each reads as false.
	 */
	public boolean getLocalIsForward(final int key) {
		return PforwardProductionAttributeDcl.localIsForward[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PforwardProductionAttributeDcl.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
			return PforwardProductionAttributeDcl.occurs_local[index];
	}
	
	/* Accessing inherited attributes inherited by locals */
	
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1}; 
	/**
	 * Sized per local and left zero-filled here.
	 */
	public static final int[] localInhContextTypeVars = new int[PforwardProductionAttributeDcl.num_local_attrs];
	/**
	 * Per-local translation tables; rows are left null unless filled elsewhere.
	 */
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PforwardProductionAttributeDcl.num_local_attrs][][];
	/**
	 * As with childInheritedAttributes, only the Name slot is allocated, with one row per Name
	 * synthesized attribute.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[][][] {
		null, /* It's unused, but just to make it the right size */
		null, /* It's unused, but just to make it the right size */
		null, /* It's unused, but just to make it the right size */
		new Lazy[NName.num_syn_attrs][],
		null, /* It's unused, but just to make it the right size */
	};
	/**
	 * Per-local rows left null here.
	 */
	public static final Lazy[][] localTransDecSites = new Lazy[PforwardProductionAttributeDcl.num_local_attrs][];
	/**
	 * Only the Name slot has an array, sized by Name's synthesized attribute count.
	 */
	public static final Lazy[][] childTransDecSites = new Lazy[][] {
		null, /* It's unused, but just to make it the right size */
		null, /* It's unused, but just to make it the right size */
		null, /* It's unused, but just to make it the right size */
		new Lazy[NName.num_syn_attrs],
		null, /* It's unused, but just to make it the right size */
	};
	
	/**
	 * Each getter below reads a static table by key; a key outside the table's size throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PforwardProductionAttributeDcl.localInheritedAttributes[key];
	}
	
	/**
	 * For key i_a this returns the Name child's inherited equations; for any other child index it
	 * returns null.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PforwardProductionAttributeDcl.childInheritedAttributes[key];
	}
	
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PforwardProductionAttributeDcl.localTransInheritedAttributes[key];
	}
	
	/**
	 * Returns the Name child's translation table for i_a and null for the terminal slots.
	 */
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PforwardProductionAttributeDcl.childTransInheritedAttributes[key];
	}
	
	public Lazy[] getLocalTransDecSites(final int key) {
		return PforwardProductionAttributeDcl.localTransDecSites[key];
	}
	
	public Lazy[] getChildTransDecSites(final int key) {
		return PforwardProductionAttributeDcl.childTransDecSites[key];
	}
	
	/**
	 * Rebuilds a plain node from a decorated one. The terminals and the location are reused as
	 * stored, while the Name child is replaced by its own lazily undecorated form from the
	 * context.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PforwardProductionAttributeDcl(this.childForwardKwd, this.childProductionKwd, this.childAttributeKwd, context.childUndecoratedLazy(PforwardProductionAttributeDcl.i_a), this.childSemi, this.anno_silver_core_location);
	}
	
	@Override
	public boolean hasForward() {
		// Callers must check this before asking for a forward.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:forwardProductionAttributeDcl erroneously claimed to forward");
	}
	
	/**
	 * Fully qualified production name, also used in the error messages of getType and Prodleton.
	 */
	public String getName() {
		return "silver:compiler:definition:core:forwardProductionAttributeDcl";
	}
	
	/**
	 * Forces every child and unifies its runtime type with the declared child type, in child
	 * order. Any unification failure is rethrown as a TraceException naming the child, so the
	 * first bad child stops the check.
	 */
	public final TypeRep getType() {
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), Reflection.getType(getChild__G_4()))) {
					throw new common.exceptions.SilverInternalError("Unification failed.");
				}
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:forwardProductionAttributeDcl'", e);
			}
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), Reflection.getType(getChild__G_3()))) {
					throw new common.exceptions.SilverInternalError("Unification failed.");
				}
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:forwardProductionAttributeDcl'", e);
			}
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_2()))) {
					throw new common.exceptions.SilverInternalError("Unification failed.");
				}
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:forwardProductionAttributeDcl'", e);
			}
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a()))) {
					throw new common.exceptions.SilverInternalError("Unification failed.");
				}
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:definition:core:forwardProductionAttributeDcl'", e);
			}
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
					throw new common.exceptions.SilverInternalError("Unification failed.");
				}
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:forwardProductionAttributeDcl'", e);
			}
		// Reached only after all five children unify; the production always has type
		// ProductionStmt.
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	
	/**
	 * Registers every equation of this production into the static tables. It must run before any
	 * instance is decorated, or lookups find null.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse appends three pieces lazily. For a Name that unparses as `x`, the result is a
		// tab, then `forward production attribute x;`.
		PforwardProductionAttributeDcl.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = (new Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("\tforward production attribute "), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
					context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
					new common.StringCatter(";")
				}, null);
			}})
			}, null);
		}});
		// fName joins the frame's fullName, ":local:", the grammarName, ":" and the Name's name.
		// For example, fullName `g:prod`, grammar `g` and name `x` give `g:prod:local:g:x`.
		PforwardProductionAttributeDcl.localAttributes[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_forwardProductionAttributeDcl] = (new Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
				new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
					// The frame is decorated with no inherited attributes only to read its
					// fullName synthesized attribute.
					return ((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
				}}),
				new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(":local:"), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
							context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt),
							new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
									new common.StringCatter(":"),
									context.childDecoratedSynthesizedLazy(i_a, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)
								}, null);
							}})
						}, null);
					}})}, null);
				}})
			}, null);
		}});
		// Collection attributes are created on first use and then extended. Here
		// productionAttributes gets its base value instead of a piece.
		if(PforwardProductionAttributeDcl.synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			PforwardProductionAttributeDcl.synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)PforwardProductionAttributeDcl.synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).
			setBase(
				new Lazy() { public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// The base is a one-element list holding a localDef built from the grammar
					// name, the location of child a, fName and a type, with a final argument of
					// true.
					return Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
						return PlocalDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
							// Recovers the undecorated Name term and reads its location
							// annotation, so the definition points at the name rather than at the
							// whole statement.
							return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
						}}), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_forwardProductionAttributeDcl), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
							// Chains through frame, then signature, then outputElement, then
							// typerep, each decorated with no inherited attributes, so the
							// declared local takes the production's output type.
							return ((common.Decorable)((common.Decorable)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
						}}), true);
					}}), ConsCell.nil);
				}}
			);
		
		// The errors collection is created if absent, and this check adds one piece to it.
		if(PforwardProductionAttributeDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			PforwardProductionAttributeDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)PforwardProductionAttributeDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).
			addPiece(
				new Lazy() { public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// Counts every value declaration found for fName in the environment and
					// reports an error when the count is greater than 1. With two matches, 2 > 1
					// yields one error; with one match, the list is empty.
					return (((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
						return ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
							return PgetValueDclAll.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_forwardProductionAttributeDcl), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
						}})}, null);
					}}), 1}, null)).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
						// Builds a single err value whose location is taken from child a.
						return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
							return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
						}}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
							// The message quotes fName. For example, fName `g:prod:local:g:x`
							// gives `Value 'g:prod:local:g:x' is already bound.`
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
								new common.StringCatter("Value '"),
								new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
										context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_forwardProductionAttributeDcl),
										new common.StringCatter("' is already bound.")
									}, null);
								}})
							}, null);
						}}));
					}}), ConsCell.nil) : ConsCell.nil);
				}}
			);
		
		// The null check is repeated so that this piece is added whether or not the collection
		// already exists.
		if(PforwardProductionAttributeDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			PforwardProductionAttributeDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)PforwardProductionAttributeDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).
			addPiece(
				new Lazy() { public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// When the frame's permitForwardProductionAttributes is false, this yields a
					// one-error list; otherwise it yields nil.
					return ((!((Boolean)((common.Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_compiler_definition_core_permitForwardProductionAttributes__ON__silver_compiler_definition_core_BlockContext)).booleanValue()) ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
						return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
							// Unlike the previous error, this one is placed at the location of the
							// whole statement (the decorated context itself), not at the Name.
							return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
						}}), new common.StringCatter("Forward production attributes are not valid in this context."));
					}}), ConsCell.nil) : ConsCell.nil);
				}}
			);
		
	}
	
	/**
	 * Runtime reflection hooks. reify rebuilds a node from an AST after checking its type, its
	 * child count and its annotation names, and constructDirect builds one from positional arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PforwardProductionAttributeDcl> {
		
		@Override
		public PforwardProductionAttributeDcl reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled. The explicit name comparison below
			// still runs either way.
			assert annotationNames.length == annotationASTs.length;
			
			// Position of the location annotation in annotationASTs; it is the only annotation, so
			// the position is 0.
			int ia_silver_core_location = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			
			// The requested result type must unify with ProductionStmt; otherwise reify fails
			// before any child is touched.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:forwardProductionAttributeDcl AST.");
			}
			
			// Step 0) check that we have the right number of children.
			if(childASTs.length != 5) {
				// Any AST whose child count is not exactly 5 is rejected here.
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:forwardProductionAttributeDcl expected 5 child(ren), but got " + childASTs.length + ".");
			}
			
			// Step 0.5) check that we have the right annotations.
			final String[] expectedAnnotationNames = {
				"silver:core:location",
			};
			// Arrays.equals is order-sensitive and length-sensitive, so the names must be exactly
			// the single entry `silver:core:location`.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:forwardProductionAttributeDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			// Step 1) reify the children
			final Object _childforwardKwd;
			try {
				// Each child is reified against its expected type. A failure is wrapped with the
				// child's name, the total of 5 and its position, so the error names which child
				// broke.
				_childforwardKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), childASTs[0]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:forwardProductionAttributeDcl", "_G_4", 5, 0, e);
			}
			final Object _childproductionKwd;
			try {
				_childproductionKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[1]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:forwardProductionAttributeDcl", "_G_3", 5, 1, e);
			}
			final Object _childattributeKwd;
			try {
				_childattributeKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[2]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:forwardProductionAttributeDcl", "_G_2", 5, 2, e);
			}
			final Object _childa;
			try {
				_childa = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:forwardProductionAttributeDcl", "a", 5, 3, e);
			}
			final Object _childsemi;
			try {
				_childsemi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[4]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:forwardProductionAttributeDcl", "_G_0", 5, 4, e);
			}
			
			// Step 2) reify the annotations
			final Object _annoLocation;
			try {
				// The location annotation is reified as a Location; failures are wrapped with the
				// annotation name.
				_annoLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:forwardProductionAttributeDcl", "silver:core:location", e);
			}
			
			// Step 3) Build the node with children & annotations
			return new PforwardProductionAttributeDcl(_childforwardKwd,_childproductionKwd,_childattributeKwd,_childa,_childsemi,_annoLocation);
		}
		
		@Override
		public PforwardProductionAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks the children in constructor order; the arrays must hold at least 5
			// children and 1 annotation, or indexing throws.
			int counter = 0;
			
			final Object _childforwardKwd = children[counter];
			counter += 1;
			
			final Object _childproductionKwd = children[counter];
			counter += 1;
			
			final Object _childattributeKwd = children[counter];
			counter += 1;
			
			final Object _childa = children[counter];
			counter += 1;
			
			final Object _childsemi = children[counter];
			counter += 1;
			
			// Reset so that the annotations array is read from its own index 0.
			counter = 0;
			
			final Object _annoLocation = annos[counter];
			counter += 1;
			
			return new PforwardProductionAttributeDcl(_childforwardKwd, _childproductionKwd, _childattributeKwd, _childa, _childsemi, _annoLocation);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:definition:core:forwardProductionAttributeDcl";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Human-readable signature listing the three keywords, the Name child and the
			// semicolon in child order.
			return "top::ProductionStmt ::= 'forward' 'production' 'attribute' a::Name ';' ";
		}
		
		@Override
		public int getChildCount() {
			// Agrees with getNumberOfChildren and with the length check in reify.
			return 5;
		}
		
		@Override
		public int getAnnoCount() {
			// The single annotation is the location.
			return 1;
		}
		
		public String[] getOccursInh() {
			return PforwardProductionAttributeDcl.occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return PforwardProductionAttributeDcl.childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PforwardProductionAttributeDcl.childInheritedAttributes;
		}
	}
	
	/**
	 * One shared Prodleton instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PforwardProductionAttributeDcl> prodleton = new Prodleton();
	
	@Override
	public RTTIManager.Prodleton<PforwardProductionAttributeDcl> getProdleton() {
		return prodleton;
	}
	
	/* Factory used to create nodes. */
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	/**
	 * Builds nodes straight from positional arrays. originCtx is not passed on, so the node gets a
	 * null origin.
	 */
	public static final class Factory extends NodeFactory<NProductionStmt> {
		
		@Override
		public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0..4] map to the five children in order and annotations[0] to location.
			return new PforwardProductionAttributeDcl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Curried function type applied to the five child types and then the Location, ending
			// in ProductionStmt. FunctionTypeRep(5, {"location"}) records five positional
			// parameters and one named annotation.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Forward_kwd")), new BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:forwardProductionAttributeDcl";
		}
		
	}
}
