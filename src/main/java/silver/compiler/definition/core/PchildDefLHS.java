/*
 * Represents, at run time, a DefLHS production whose only child is an already-decorated QName and
 * which carries a location annotation. Attribute equations live in static Lazy tables indexed by
 * attribute numbers from Init, so every instance shares them. initProductionAttributeDefinitions
 * fills those tables, and a DecoratedNode wrapping an instance evaluates an attribute by looking
 * up and calling its entry. The found, typerep and existingProblems equations depend on each
 * other, and together they decide whether the errors collection gets a message about defining a
 * synthesized attribute on a child. Prodleton and Factory build instances from reflected ASTs or
 * from positional arguments.
 */
package silver.compiler.definition.core;

import common.CollectionAttribute;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PchildDefLHS extends NDefLHS {
	/**
	 * Index of the single child q; every childDecorated, childDecoratedLazy and getChild call in
	 * this class passes it.
	 */
	public static final int i_q = 0;
	/**
	 * Holds one entry per child, matching getChildCount; the entry for q is left null.
	 */
	public static final String[] childTypes = {null};
	/**
	 * Sizes every per-local table below, and is also the bound on keys accepted by getLocal and
	 * the other local accessors.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_childDefLHS;
	/** Names of occurrences of declared local attributes, indexed by localKeys */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Nothing in this class writes to this table, which fits hasForward returning false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDefLHS.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDefLHS.num_syn_attrs];
	/**
	 * The outer length of 1 matches the single child, and the inner table is sized by QName's
	 * inherited-attribute count; no equation for q is set here, since q is typed Decorated! and
	 * arrives already decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
	}
	/**
	 * Keyed by the child's synthesized-attribute index, so there is one slot per QName synthesized
	 * attribute that could be a translation attribute.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	static {
		childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
	}
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {
		childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
	}
	/**
	 * This table, localDecSites and localIsForward are all indexed by the same local key; only the
	 * existingProblems entry is filled in this class.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * The value -1 is stored for the only child, q.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Fills the shared static tables, so it must run before any node of this production is
	 * decorated; until then the looked-up entries are null.
	 */
	static final void initProductionAttributeDefinitions() {
		// Passes the child's name through unchanged, and unparse below works the same way.
		synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
			}
		};
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
			}
		};
		// True only when no earlier problem was found and the attribute being defined is
		// inherited. For example, if existingProblems is false and the attribute's declaration
		// reports isInherited false (a synthesized attribute), found is false and the errors piece
		// below reports it.
		synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return !(Boolean)context.localAsIs(Init.silver_compiler_definition_core_ProductionBody_sv_425_2_existingProblems__ON__silver_compiler_definition_core_childDefLHS) && (Boolean)((Decorable)((DecoratedNode)context.inherited(Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo);
			}
		};
		// Becomes true when the attribute reference on the left did not resolve or this LHS's
		// typerep is an error type. Both found and the error piece test it first, so an earlier
		// failure does not also produce the synthesized-on-child message.
		localAttributes[Init.silver_compiler_definition_core_ProductionBody_sv_425_2_existingProblems__ON__silver_compiler_definition_core_childDefLHS] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return !(Boolean)((DecoratedNode)context.inherited(Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur) || (Boolean)((Decorable)context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type);
			}
		};
		// The collection object is created only when the slot is empty, so pieces added to the
		// same errors attribute go into one CAerrors instead of replacing each other.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).addPiece(new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return !((Boolean)context.localAsIs(Init.silver_compiler_definition_core_ProductionBody_sv_425_2_existingProblems__ON__silver_compiler_definition_core_childDefLHS)).booleanValue() && !((Boolean)context.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								// The error is positioned at the location annotation of the term
								// that was decorated to produce child q.
								return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_q)))).getAnno_silver_core_location();
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								// With attribute a and child c, the appends produce "Cannot define
								// synthesized attribute 'a' on child 'c'".
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("Cannot define synthesized attribute '"), new Thunk<>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override public final Object eval() {
												return ((DecoratedNode)context.inherited(Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur);
											}
										}), new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("' on child '"), new Thunk<>(new Thunk.Evaluable<Object>() {
													@Override public final Object eval() {
														return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_q, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter("'")}, null);
													}
												})}, null);
											}
										})}, null);
									}
								})}, null);
							}
						}));
					}
				}), common.ConsCell.nil) : common.ConsCell.nil;
			}
		});
		// Takes the type scheme of the value the child's name resolves to, decorates it, and uses
		// its monoType; existingProblems reads this to detect error types.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Decorable)((DecoratedNode)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
			}
		};
	}
	/**
	 * Starts as whatever was passed to the constructor, possibly unevaluated, and is replaced by
	 * the demanded DecoratedNode on the first getChild_q call.
	 */
	private Object child_q;
	public PchildDefLHS(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a__i_q, final Object a_silver_core_location) {
		// The origin argument is not stored; only the child and the location reach the object.
		super(true, a_silver_core_location);this.child_q = a__i_q;
	}
	public PchildDefLHS(final NOriginInfo origin, final Object a__i_q, final Object a_silver_core_location) {
		this(origin, false, a__i_q, a_silver_core_location);
	}
	public PchildDefLHS(final boolean isUniqueInvocation, final Object a__i_q, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, a__i_q, a_silver_core_location);
	}
	public PchildDefLHS(final Object a__i_q, final Object a_silver_core_location) {
		this(null, a__i_q, a_silver_core_location);
	}
	/**
	 * Forces the stored child once and caches the result in child_q, so later calls do not
	 * evaluate it again.
	 */
	public final DecoratedNode getChild_q() {
		final DecoratedNode result = (DecoratedNode)(Util.<DecoratedNode>demand(child_q));
		child_q = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_q();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored value without forcing it, unlike getChild.
			case 0: return child_q;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site here, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	@Override public final int getNumberOfChildren() { return 1; }
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	/**
	 * Undecorating yields a concreteDefLHS rather than a childDefLHS, built from the undecorated
	 * child and the location of the term this node was decorated from.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PconcreteDefLHS(false, Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_q)), new Thunk(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}
		}));
	}
	/**
	 * This production does not forward, so evalForward is reached only on an internal
	 * inconsistency and throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:childDefLHS erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() {
		return "silver:compiler:definition:core:childDefLHS";
	}
	/**
	 * Checks that the forced child has type Decorated QName before reporting DefLHS; a failed
	 * unification or other Silver error is rethrown wrapped with the child and production names.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_q()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:childDefLHS'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:DefLHS");
	}

	/**
	 * Rebuilds a childDefLHS from a reflected AST after checking the result type, the child count
	 * and the annotation names, then reifying each part.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PchildDefLHS> {
		@Override
		public PchildDefLHS reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			
			// First, we need to check that the types unify properly.
			int ia_silver_core_location = 0;
			final TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:DefLHS");
			// For example, asking this prodleton for any nonterminal other than DefLHS fails here,
			// before any child is looked at.
			if(!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:childDefLHS AST.");
			
			if(childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:childDefLHS expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// Arrays.equals compares length and order, so exactly one annotation named
			// silver:core:location is accepted and anything else is rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:core:childDefLHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
			Object c_q = null;
			{
				Object tmp_c_q = null;
				try {
					// The child is reified as a Decorated QName, matching the type that getType
					// checks.
					tmp_c_q = Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
					c_q = tmp_c_q;
				} catch(final common.exceptions.SilverException ex) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:childDefLHS", "q", 1, 0, ex);
				}
			}
			
			Object a_silver_core_location = null;
			{
				Object tmp_a_silver_core_location = null;
				try {
					// Index 0 exists because the name check above requires exactly one annotation.
					tmp_a_silver_core_location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
					a_silver_core_location = tmp_a_silver_core_location;
				} catch(final common.exceptions.SilverException ex) {
					throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:childDefLHS", "silver:core:location", ex);
				}
			}
			
			return new PchildDefLHS(c_q, a_silver_core_location);
		}
		@Override
		public PchildDefLHS constructDirect(final Object[] children, final Object[] annos) {
			// Reads children and annotations by position; the counter restarts at 0 for each
			// array, so children[0] is q and annos[0] is the location.
			int counter;
			
			counter = 0;
			final Object c_q = children[counter];
			counter++;
			
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			
			return new PchildDefLHS(c_q, a_silver_core_location);
		}
		@Override public String getName() { return "silver:compiler:definition:core:childDefLHS"; }
		@Override public common.RTTIManager.Nonterminalton<NDefLHS> getNonterminalton() { return NDefLHS.nonterminalton; }
		@Override public String getTypeUnparse() { return "top::DefLHS ::= q::Decorated! QName "; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return PchildDefLHS.occurs_inh; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public common.RTTIManager.Prodleton<PchildDefLHS> getProdleton() { return prodleton; }

	public static final common.RTTIManager.Prodleton<PchildDefLHS> prodleton = new Prodleton();
	public static final common.NodeFactory<NDefLHS> factory = new Factory();
	// Factory for building the type of the associated node factory
	public static final class Factory extends common.NodeFactory<NDefLHS> {
		@Override
		public final NDefLHS invoke(final common.OriginContext originCtx, final Object[] references, final Object[] annotationReferences) {
			// The origin context is ignored; the first reference becomes q and the first
			// annotation reference becomes the location.
			return new PchildDefLHS(references[0], annotationReferences[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes a function taking one positional argument of type Decorated QName and a
			// named location argument of type Location, and returning DefLHS.
			return new common.AppTypeRep(
					new common.AppTypeRep(
							new common.AppTypeRep(
									new common.FunctionTypeRep(1, new String[]{"location"}),
									new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))
							),
							new common.BaseTypeRep("silver:core:Location")
					),
					new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")
			);
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:childDefLHS";
		}
	}
}
