/*
 * Defines the syntax-tree node for a constraint written as two type expressions joined by the
 * subset keyword, together with the attribute equations that give it meaning. The static tables
 * hold one Lazy per attribute and are filled by initProductionAttributeDefinitions. The node
 * methods look attributes up in those tables by indices from Init, so until that method runs,
 * getSynthesized returns null for every slot. The equations unparse the constraint, turn it into a
 * one-element context list, and check that both sides have kind InhSet. They also add either an
 * instance definition or a superclass error, depending on the inherited constraint position, and
 * give InhSet kind to bare type variables. The nested Prodleton and Factory build nodes from
 * reflected ASTs or from positional arrays, using the same child order (i1, keyword, i2) and one
 * location annotation.
 */
package silver.compiler.definition.type.syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;

import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.type.PinhSetKind;
import silver.compiler.definition.type.PinhSubsetContext;
import silver.compiler.definition.type.PprettyKind;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * hasForward returns false, so each attribute this production supports must have its equation in
 * its own static tables rather than coming from a forwarded tree.
 */
public  final class PinhSubsetConstraint extends silver.compiler.definition.type.syntax.NConstraint {

	/**
	 * Child slot indices used by getChild, getChildLazy, the attribute equations and reify. i_i1
	 * and i_i2 are the two type expressions, and i__G_1 is the keyword between them.
	 */
	public static final int i_i1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_i2 = 2;
	/**
	 * Declared nonterminal type of each child, by slot. The keyword slot is null, which matches
	 * the static block below, where no attribute tables are allocated for that slot.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:type:syntax:TypeExpr"};
	/**
	 * Number of local attributes of this production, taken from Init. Every per-local array below
	 * is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint;

	public static final String[] occurs_local = new String[num_local_attrs];


	/**
	 * Indexed by NConstraint inherited-attribute numbers and read through
	 * getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.type.syntax.NConstraint.num_inh_attrs];
	/**
	 * Synthesized equations, indexed by NConstraint attribute numbers from Init.
	 * initProductionAttributeDefinitions fills the slots and getSynthesized returns them; a slot
	 * it leaves unset stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.type.syntax.NConstraint.num_syn_attrs];


	/**
	 * Each outer array has one slot per child. The static block gives inner tables only to slots
	 * i_i1 and i_i2, so slot i__G_1 stays null in all three.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];

	static { 
		// Each type-expression child gets tables sized by NTypeExpr's inherited and synthesized
		// attribute counts, so equations supplying its inherited attributes can be stored by
		// attribute index.
		childInheritedAttributes[i_i1] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[i_i1] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		childTransDecSites[i_i1] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
		childInheritedAttributes[i_i2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[i_i2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		childTransDecSites[i_i2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
	}

	/**
	 * Equations for local attributes, indexed by local number. The instDcl local is the slot
	 * initProductionAttributeDefinitions sets.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * These six accessors hand the runtime the static tables for a child or local index. An index
	 * past the table throws ArrayIndexOutOfBoundsException, and the three child accessors return
	 * null for the keyword slot.
	 */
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
	 * Holds -1 for each of the three child slots. The local counterpart is sized by
	 * num_local_attrs and starts zero-filled.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Children are held as plain Objects so a constructor can receive an unevaluated thunk. Each
	 * getter below forces its child once and stores the result back into the field.
	 */
	private Object child_i1;
	private Object child_kwd;
	private Object child_i2;
	/**
	 * The origin argument o is accepted but not stored. Only isUnique and the location annotation
	 * are passed to the superclass.
	 */
	public PinhSubsetConstraint(final NOriginInfo o, final boolean isUnique, final Object _c_i1, final Object _c_kwd, final Object _c_i2, final Object _a_core_location) {
		super(isUnique, _a_core_location);
		this.child_i1 = _c_i1;
		this.child_kwd = _c_kwd;
		this.child_i2 = _c_i2;
	}
	/**
	 * Convenience overloads that end in the main constructor: leaving out isUnique passes false,
	 * and leaving out the origin passes null.
	 */
	public PinhSubsetConstraint(final NOriginInfo o, final Object _c_i1, final Object _c_kwd, final Object _c_i2, final Object _a_core_location) { this(o, false, _c_i1, _c_kwd, _c_i2, _a_core_location); }
	public PinhSubsetConstraint(final boolean isUnique, final Object _c_i1, final Object _c_kwd, final Object _c_i2, final Object _a_core_location) { this(null, isUnique, _c_i1, _c_kwd, _c_i2, _a_core_location); }
	public PinhSubsetConstraint(final Object _c_i1, final Object _c_kwd, final Object _c_i2, final Object _a_core_location) { this(null, _c_i1, _c_kwd, _c_i2, _a_core_location); }

	/**
	 * common.Util.demand forces the stored value if it is lazy. Writing the result back means a
	 * second call returns the cached node without re-evaluating. For example, a thunk held in
	 * child_i1 becomes an NTypeExpr on the first call and stays one.
	 */
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_i1() {
		final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)common.Util.demand(child_i1);
		child_i1 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.TSubset_kwd getChild__G_1() {
		final silver.compiler.definition.type.syntax.TSubset_kwd result = (silver.compiler.definition.type.syntax.TSubset_kwd)common.Util.demand(child_kwd);
		child_kwd = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_i2() {
		final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)common.Util.demand(child_i2);
		child_i2 = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
			case i_i1: return getChild_i1();
			case i__G_1: return getChild__G_1();
			case i_i2: return getChild_i2();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_i1: return child_i1;
			case i__G_1: return child_kwd;
			case i_i2: return child_i2;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy getSynthesized(final int attrIndex) {
		return synthesizedAttributes[attrIndex];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PinhSubsetConstraint(context.childUndecoratedLazy(i_i1), this.child_kwd, context.childUndecoratedLazy(i_i2), this.anno_silver_core_location);
	}
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:inhSubsetConstraint erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int attrIndex) {
		return forwardInheritedAttributes[attrIndex];
	}

	@Override
	public Lazy getLocal(final int attrIndex) {
		return localAttributes[attrIndex];
	}
	@Override
	public Lazy getLocalDecSite(final int attrIndex) {
		return localDecSites[attrIndex];
	}
	@Override
	public boolean getLocalIsForward(final int attrIndex) {
		return localIsForward[attrIndex];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:syntax:inhSubsetConstraint";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_i1())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'i1' of production 'silver:compiler:definition:type:syntax:inhSubsetConstraint'", e);
		}
		try {
			// The keyword child is checked against Subset_kwd in the same way as the type
			// expressions, even though it has no attribute tables.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:Subset_kwd"), common.Reflection.getType(getChild__G_1())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:inhSubsetConstraint'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_i2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'i2' of production 'silver:compiler:definition:type:syntax:inhSubsetConstraint'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
	}


	/**
	 * Registers every equation of this production into the static tables, and must run before any
	 * node is decorated. Collection attributes (errors, defs and lexicalTyVarKinds) are created on
	 * first use and then receive pieces through addPiece, so both errors pieces here contribute.
	 * Calling the method again would add each piece a second time.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Appends through the String Semigroup instance: first i1's unparse, then a thunk
				// that itself appends " subset " and i2's unparse. For children unparsing to "i"
				// and "j" this yields "i subset j". The inner append is deferred until the outer
				// append needs it.
				return ((common.NodeFactory)((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(PinhSubsetConstraint.i_i1, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return ((common.NodeFactory)((Isilver_core_Semigroup_String)new Isilver_core_Semigroup_String()).getMember_append()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" subset "),context.childDecoratedSynthesizedLazy(PinhSubsetConstraint.i_i2, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
					}
				})}, null);
			}
		};

		// The constraint becomes exactly one context: an inhSubsetContext whose two arguments are
		// the typereps of i1 and i2, in that order, wrapped in a one-element list ending in nil.
		synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new PinhSubsetContext(false, context.childDecoratedSynthesizedLazy(PinhSubsetConstraint.i_i1, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(PinhSubsetConstraint.i_i2, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
					}
				}), common.ConsCell.nil);
			}
		};

		// Both sides of the constraint must have kind InhSet.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] ==  null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			// Compares i1's kind with InhSet using neq from the Kind Eq instance. When the kinds
			// differ the piece yields a one-element error list; otherwise it yields the empty
			// list.
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((Boolean)((common.NodeFactory)((Isilver_core_Eq_a0)new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The kind is read by decorating i1's typerep with this node as context
						// and no inherited attributes, then taking its kindrep synthesized
						// attribute.
						return ((common.Decorable)context.childDecorated(PinhSubsetConstraint.i_i1).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
					}
				}),new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The expected kind, built fresh for each comparison. No shared instance
						// is used.
						return new PinhSetKind(false);
					}
				})}, null)).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The error is placed at the location of the constraint node itself,
						// obtained through getTermThatWasDecorated, not at the location of i1.
						return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The message is the constraint's own unparse followed by i1's
								// pretty-printed kind. For example, with unparse "i subset j" and
								// i1 of kind K, it reads "i subset j has kind K, but kind InhSet
								// is expected here".
								return new common.StringCatter((common.StringCatter)context.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint), new common.StringCatter(new common.StringCatter(" has kind "), new common.StringCatter(PprettyKind.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return ((common.Decorable)context.childDecorated(PinhSubsetConstraint.i_i1).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
									}
								})), new common.StringCatter(", but kind InhSet is expected here"))));
							}
						}));
					}
				}), common.ConsCell.nil) : common.ConsCell.nil;
			}
		});

		// Same check for i2. Because the two pieces are independent, a constraint whose sides both
		// have the wrong kind reports two errors, one per side, both at the constraint's location.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] ==  null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((Boolean)((common.NodeFactory)((Isilver_core_Eq_a0)new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq()).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return ((common.Decorable)context.childDecorated(PinhSubsetConstraint.i_i2).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
					}
				}),new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new PinhSetKind(false);
					}
				})}, null)).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new common.StringCatter((common.StringCatter)context.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint), new common.StringCatter(new common.StringCatter(" has kind "), new common.StringCatter(PprettyKind.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return ((common.Decorable)context.childDecorated(PinhSubsetConstraint.i_i2).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
									}
								})), new common.StringCatter(", but kind InhSet is expected here"))));
							}
						}));
					}
				}), common.ConsCell.nil) : common.ConsCell.nil;
			}
		});

		// The instDcl local decorates the inherited constraintPos and takes its inhSubsetInstDcl
		// synthesized attribute, which is a function. It applies that function to i1's typerep,
		// i2's typerep, the inherited grammarName and this constraint's location, in that order.
		localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_257_2_instDcl__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory)((common.Decorable)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(PinhSubsetConstraint.i_i1, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),context.childDecoratedSynthesizedLazy(PinhSubsetConstraint.i_i2, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint),new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Every argument is passed lazily, so the location lookup runs only if the
						// instance function forces it.
						return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				})}, null);
			}
		};

		// Outside a class position, the constraint contributes its instance definition.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] ==  null) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						final common.Thunk constraintPos = new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// Reading constraintPos is deferred in a thunk, which is forced
								// when the pattern match below decorates it.
								return (NConstraintPosition)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint);
							}
						});
						return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {

								// matchFailA is the branch taken for each position that is not a
								// class position and does not reach one through forwarding.
								final common.Thunk matchFailA = new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return (common.ConsCell) new common.Thunk(

												new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
												common.ConsCell rslt;
												new common.Thunk(
												new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
												return (common.ConsCell)Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:259:4\n"));
												}
												});
												rslt = Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
												// instDcl is taken from the local table and
												// undecorated before being wrapped in tcInstDef.
												return new silver.compiler.definition.env.PtcInstDef(false, common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_257_2_instDcl__ON__silver_compiler_definition_type_syntax_inhSubsetConstraint)));
												}
												}), common.ConsCell.nil);
												return rslt;
												}
											}).eval();
									}
								});
								// Single-case match whose scrutinee is the decorated constraint
								// position.
								return new common.PatternLazy<DecoratedNode, common.ConsCell>() {
									@Override
									public final common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										Node scrutineeNode;
										// Tests the current node, then its forward, then that
										// node's forward, and so on. For example, a position that
										// forwards to a classPos matches on the second pass. The
										// loop ends either at a classPos or at a node without a
										// forward, where the fallback runs.
										while (true) {
											final common.DecoratedNode scrutinee = scrutineeIter;
											scrutineeNode = scrutinee.getNode();

											// A class position contributes the empty list, so no
											// instance definition is added for it.
											if (scrutineeNode instanceof PclassPos) {
												final common.Thunk h = new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return (common.StringCatter)scrutinee.childAsIs(0);
														}
														});
												final common.Thunk t = new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return (common.ConsCell)scrutinee.childAsIs(1);
														}
														});
												return (common.ConsCell) new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														final common.Thunk innerMatchFailA = new common.Thunk(
														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return ((common.Thunk) matchFailA).eval();
														}
														});

														return (common.ConsCell) new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														new common.Thunk(
														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return ((common.Thunk) innerMatchFailA).eval();
														}
														});

														return common.ConsCell.nil;
														}
														}).eval();
														}
														}).eval();
											}
											// A non-matching node with no forward ends the search,
											// and the fallback result is used.
											if (!scrutineeIter.getNode().hasForward()) {
												return (common.ConsCell) ((common.Thunk) matchFailA).eval();
											}

											// Advances to the forwarded tree and tests it against
											// the pattern again.
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, ((common.Decorable)constraintPos.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
							}
						}).eval();
					}
				}).eval();
			}
		});

		// Subset constraints are rejected in class (superclass) positions.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] ==  null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			// Mirrors the defs piece with the outcomes swapped. A position that is, or forwards
			// to, a classPos produces one error; every other position produces none.
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						final common.Thunk constraintPos2 = new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return (NConstraintPosition)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint);
							}
						});
						return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {

								// matchFailC is the result for positions that are not class
								// positions: the empty error list.
								final common.Thunk matchFailC = new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return (common.ConsCell) new common.Thunk(

												new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
												common.ConsCell rslt;
												new common.Thunk(
												new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
												return (common.ConsCell)Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:264:4\n"));
												}
												});
												rslt = common.ConsCell.nil;
												return rslt;
												}
											}).eval();
									}
								});
								return new common.PatternLazy<DecoratedNode, common.ConsCell>() {
									@Override
									public final common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										Node scrutineeNode;
										while (true) {
											final common.DecoratedNode scrutinee = scrutineeIter;
											scrutineeNode = scrutinee.getNode();

											if (scrutineeNode instanceof PclassPos) {
												final common.Thunk h = new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return (common.StringCatter)scrutinee.childAsIs(0);
														}
														});
												final common.Thunk t = new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return (common.ConsCell)scrutinee.childAsIs(1);
														}
														});
												return (common.ConsCell) new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														final common.Thunk innerMatchFailC = new common.Thunk(
														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return ((common.Thunk) matchFailC).eval();
														}
														});

														return (common.ConsCell) new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														new common.Thunk(
														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return ((common.Thunk) innerMatchFailC).eval();
														}
														});

														// A single error at the constraint's location with a
														// fixed message, built only when the position
														// matched classPos.
														return Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																	}
																}), new common.StringCatter("subset constraint not permitted as superclass"));
															}
														}), common.ConsCell.nil);
														}
														}).eval();
														}
														}).eval();
											}
											// The search ends without a match here, so a non-class
											// position adds no error.
											if (!scrutineeIter.getNode().hasForward()) {
												return (common.ConsCell) ((common.Thunk) matchFailC).eval();
											}

											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, ((common.Decorable)constraintPos2.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
							}
						}).eval();
					}
				}).eval();
			}
		});

		// A bare type variable on either side is given kind InhSet.
		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] ==  null) synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.compiler.definition.type.syntax.CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			// This piece handles i1. It matches i1 against typeVariableTypeExpr, following
			// forwards, and returns a one-element list holding the pair of the variable's name and
			// InhSet kind. Any other type expression contributes the empty list.
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						final common.Thunk scrutineeChild0 = new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// Unlike the position matches, the scrutinee here is the already
								// decorated child i1, so no separate decorate call is made.
								return (common.DecoratedNode)context.childDecorated(PinhSubsetConstraint.i_i1);
							}
						});
						return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {

								// matchFailD: when i1 is not a bare type variable, this piece
								// contributes nothing.
								final common.Thunk matchFailD = new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return (common.ConsCell) new common.Thunk(

												new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
												common.ConsCell rslt;
												new common.Thunk(
												new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
												return (common.ConsCell)Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:270:4\n"));
												}
												});
												rslt = common.ConsCell.nil;
												return rslt;
												}
											}).eval();
									}
								});
								return new common.PatternLazy<DecoratedNode, common.ConsCell>() {
									@Override
									public final common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										Node scrutineeNode;
										while (true) {
											final common.DecoratedNode scrutinee = scrutineeIter;
											scrutineeNode = scrutinee.getNode();

											// Child 0 of a typeVariableTypeExpr is the lower-case
											// identifier token, and its lexeme names the variable.
											if (scrutineeNode instanceof PtypeVariableTypeExpr) {
												final common.Thunk pvTypeVar = new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return (TIdLower_t)scrutinee.childAsIs(0);
														}
														});
												return (common.ConsCell) new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return ((common.Thunk) matchFailD).eval();
														}
														});

														return (common.ConsCell) new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														final common.Thunk typeVar = new common.Thunk(
														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return ((common.Thunk) pvTypeVar).eval();
														}
														});

														return Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																// The pair's key is the token's lexeme and its value
																// a fresh InhSet kind. For example, a variable
																// spelled "i" yields the pair ("i", InhSet).
																return new Ppair(false, ((TIdLower_t)((common.Thunk) typeVar).eval()).lexeme, new common.Thunk(new common.Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new PinhSetKind(false);
																	}
																}));
															}
														}), common.ConsCell.nil);
														}
														}).eval();
														}
														}).eval();
											}
											// If no node in the forwarding chain is a type
											// variable, the empty list from matchFailD is
											// returned.
											if (!scrutineeIter.getNode().hasForward()) {
												return (common.ConsCell) ((common.Thunk) matchFailD).eval();
											}

											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (common.DecoratedNode)((common.Thunk) scrutineeChild0).eval());
							}
						}).eval();
					}
				}).eval();
			}
		});

		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] ==  null) synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.compiler.definition.type.syntax.CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						final common.Thunk scrutineeChild2 = new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return (common.DecoratedNode)context.childDecorated(PinhSubsetConstraint.i_i2);
							}
						});
						return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {

								final common.Thunk matchFailE = new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return (common.ConsCell) new common.Thunk(

												new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
												common.ConsCell rslt;
												new common.Thunk(
												new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
												return (common.ConsCell)Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:275:4\n"));
												}
												});
												rslt = common.ConsCell.nil;
												return rslt;
												}
											}).eval();
									}
								});
								return new common.PatternLazy<DecoratedNode, common.ConsCell>() {
									@Override
									public final common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										Node scrutineeNode;
										while (true) {
											final common.DecoratedNode scrutinee = scrutineeIter;
											scrutineeNode = scrutinee.getNode();

											if (scrutineeNode instanceof PtypeVariableTypeExpr) {
												final common.Thunk pvTypeVar2 = new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return (TIdLower_t)scrutinee.childAsIs(0);
														}
														});
												return (common.ConsCell) new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return ((common.Thunk) matchFailE).eval();
														}
														});

														return (common.ConsCell) new common.Thunk(

														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														final common.Thunk typeVar2 = new common.Thunk(
														new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
														return ((common.Thunk) pvTypeVar2).eval();
														}
														});

														return Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ppair(false, ((TIdLower_t)((common.Thunk) typeVar2).eval()).lexeme, new common.Thunk(new common.Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new PinhSetKind(false);
																	}
																}));
															}
														}), common.ConsCell.nil);
														}
														}).eval();
														}
														}).eval();
											}
											if (!scrutineeIter.getNode().hasForward()) {
												return (common.ConsCell) ((common.Thunk) matchFailE).eval();
											}

											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (common.DecoratedNode)((common.Thunk) scrutineeChild2).eval());
							}
						}).eval();
					}
				}).eval();
			}
		});

	}

	/**
	 * Reflection handle for this production. It lets the runtime rebuild nodes from AST values and
	 * query the production's name, signature and child counts.
	 */
	public static final common.RTTIManager.Prodleton<PinhSubsetConstraint> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PinhSubsetConstraint> {
		@Override
		public PinhSubsetConstraint reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The two annotation arrays are parallel, and annoIndex walks annotationASTs in the
			// same order as the names.
			assert annotationNames.length == annotationASTs.length;
			int annoIndex = 0;

			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:inhSubsetConstraint AST.");
			}

			// For example, an AST with two children fails here with the message "expected 3
			// child(ren), but got 2."
			if (childASTs.length != 3)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:inhSubsetConstraint expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:inhSubsetConstraint expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			Object child_i1 = null;
			Object child_kwd = null;
			Object child_i2 = null;
			Object _a_core_location = null;

			// Children are reified in slot order against their declared types. A failure is
			// rethrown with the production name, the child name, the total count 3 and the child's
			// index, so the error identifies which child failed.
			try {
				child_i1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_i1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhSubsetConstraint", "i1", 3, 0, e);
			}
			try {
				child_kwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:Subset_kwd"), childASTs[i__G_1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhSubsetConstraint", "_G_1", 3, 1, e);
			}
			try {
				child_i2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_i2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhSubsetConstraint", "i2", 3, 2, e);
			}
			try {
				// The only annotation is at index 0, and the post-increment keeps annoIndex in
				// step with expectedAnnotationNames.
				_a_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[annoIndex++]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:inhSubsetConstraint", "silver:core:location", e);
			}
			// Uses the four-argument constructor, so the rebuilt node has a null origin and
			// isUnique false.
			return new PinhSubsetConstraint(child_i1, child_kwd, child_i2, _a_core_location);
		}
		
		@Override
		public PinhSubsetConstraint constructDirect(final Object[] args, final Object[] annos) {
			int i = 0;
			Object new_i1 = args[i++];
			Object new_kwd = args[i++];
			Object new_i2 = args[i++];

			i = 0;
			Object new_a_core_location = annos[i++];

			return new PinhSubsetConstraint(new_i1,new_kwd,new_i2,new_a_core_location);
		}

		@Override
		public String getName() { return "silver:compiler:definition:type:syntax:inhSubsetConstraint"; }

		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NConstraint> getNonterminalton() {
			return NConstraint.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text exposed by reflection. It lists the children in the same order as the
			// slot indices.
			return "top::Constraint ::= i1::TypeExpr 'subset' i2::TypeExpr ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() { return PinhSubsetConstraint.occurs_inh; }
		@Override
		public String[] getChildTypes() { return PinhSubsetConstraint.childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return PinhSubsetConstraint.childInheritedAttributes; }

}

	@Override
	public common.RTTIManager.Prodleton<PinhSubsetConstraint> getProdleton() {
		return prodleton;
	}

	/**
	 * Lets this production be called through the generic NodeFactory interface with positional
	 * child and annotation arrays.
	 */
	public static final common.NodeFactory<silver.compiler.definition.type.syntax.NConstraint> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.syntax.NConstraint> {
		@Override
		public final silver.compiler.definition.type.syntax.NConstraint invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PinhSubsetConstraint(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried function type built from the inside out: a function of 3 ordinary arguments
			// plus the named location annotation. It is applied in turn to TypeExpr, Subset_kwd,
			// TypeExpr and Location, with Constraint as the last type argument for the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Subset_kwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
		}
		@Override
		public final String toString() {
			// Same production name as getName, so a printed factory identifies the production it
			// builds.
			return "silver:compiler:definition:type:syntax:inhSubsetConstraint";
		}
	}

}
