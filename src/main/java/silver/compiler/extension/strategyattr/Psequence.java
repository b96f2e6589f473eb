/*
 * Builds the node for a sequence strategy expression, which unparses as "(s1 <* s2)". It has two
 * StrategyExpr children and the genName and location annotations. Its attribute equations are Lazy
 * objects held in static tables indexed by Init constants; initProductionAttributeDefinitions
 * fills these tables, and the runtime reads them back through the getter overrides when a
 * DecoratedNode asks for an attribute. The equations give unparse text, totality flags, the
 * strategies to lift into their own attributes, and partial and total translations that build
 * Silver expression trees applying s2's attribute to a decoration of s1's result. Prodleton and
 * Factory rebuild the node from a reflected AST or from positional arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NExprInh;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PdecorateExprWith;
import silver.compiler.definition.core.PexprInh;
import silver.compiler.definition.core.PexprInhsCons;
import silver.compiler.definition.core.PexprInhsEmpty;
import silver.compiler.definition.core.PexprLhsExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDecorate_kwd;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.env.PgetInhAttrsOn;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Ppair;

/**
 * Each instance holds only its two children. All equations are static and shared by every
 * instance. The production does not forward, so every attribute it supplies must come from the
 * tables below. The genName and location annotations are handed to the NStrategyExpr constructor
 * and read back by evalUndecorate through the inherited annotation fields.
 */
public final class Psequence extends NStrategyExpr {
	/**
	 * Child positions used to index childInheritedAttributes, childTransInheritedAttributes and
	 * the DecoratedNode child accessors. s1 is 0 and s2 is 1, matching the order of the
	 * constructor parameters, childTypes, and the children arrays read by constructDirect and
	 * Factory.invoke.
	 */
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	/**
	 * Nonterminal names of the two children in child-index order, handed out unchanged by
	 * Prodleton.getChildTypes. Both children are StrategyExpr, and reify and getType check against
	 * the same name.
	 */
	public static final String[] childTypes = {
		"silver:compiler:extension:strategyattr:StrategyExpr",
		"silver:compiler:extension:strategyattr:StrategyExpr"
	};
	/**
	 * Number of local attributes this production declares, read from Init. It sizes every
	 * per-local table below, so each local key stored in initProductionAttributeDefinitions
	 * (s2Name, s2Total, allInhs, totalTrans) must be smaller than it, or the store throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_sequence;
	/**
	 * Names of the locals, read by getNameOfLocalAttr with the same index as localAttributes. This
	 * class only allocates the array.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equations for inherited attributes given to a forward, sized by the inherited-attribute
	 * count num_inh_attrs from the supertype. hasForward is false and nothing in this class writes
	 * into the array.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Synthesized equations by attribute index. getSynthesized returns the slot directly, so an
	 * index with no equation yields null. initProductionAttributeDefinitions fills the slots for
	 * unparse, liftedStrategies, isTotal, isTotalNoEnv, partialTranslation and totalTranslation.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The first index is the child (i_s1 or i_s2) and the second is the inherited attribute. The
	 * static block allocates the rows so that per-child equations such as isOutermost can be
	 * stored into them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	/**
	 * For each child, one slot per synthesized attribute holding an array of inherited equations.
	 * Only the outer two levels are allocated, so the innermost rows stay null unless something
	 * assigns them.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	/**
	 * Equations for the locals, indexed by the Init local keys. getLocal hands back the Lazy, and
	 * the runtime evaluates it against the DecoratedNode of this production.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Per-local flag reported by getLocalIsForward. Nothing in this class sets it, so every entry
	 * keeps Java's default of false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, in child-index order, matching the two children of childTypes.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds whatever the constructor received for s1, possibly an unevaluated thunk, until
	 * getChild_s1 runs. After that it holds the demanded StrategyExpr. getChildLazy returns the
	 * field as it stands at the time of the call.
	 */
	private Object s1;
	private Object s2;
	static {
		// Allocates each child's rows, sized by the supertype's inherited and synthesized
		// attribute counts. Java runs this static block during class initialization, before any
		// static method such as initProductionAttributeDefinitions can run. So the rows exist by
		// the time equations are stored into childInheritedAttributes[i_s1] and
		// childInheritedAttributes[i_s2].
		childInheritedAttributes[i_s1] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[i_s1] = new Lazy[num_syn_attrs][];
		childTransDecSites[i_s1] = new Lazy[num_syn_attrs];
		childInheritedAttributes[i_s2] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[i_s2] = new Lazy[num_syn_attrs][];
		childTransDecSites[i_s2] = new Lazy[num_syn_attrs];
	}
	/**
	 * Shared reflection helper for this production, returned by getProdleton. It is used for AST
	 * reification and for constructing nodes from arrays.
	 */
	public static final RTTIManager.Prodleton<Psequence> prodleton = new Prodleton();

	/**
	 * Full constructor. isUniqueInvocation, genName and location go to NStrategyExpr, while s1 and
	 * s2 are stored as given, so building a node does not demand either child.
	 */
	public Psequence(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s1, final Object s2, final Object genName, final Object location) {
		super(isUniqueInvocation, genName, location);
		this.s1 = s1;
		this.s2 = s2;
	}

	/**
	 * Sets isUniqueInvocation to false and keeps the given origin argument.
	 */
	public Psequence(final NOriginInfo origin, final Object s1, final Object s2, final Object genName, final Object location) {
		this(origin, false, s1, s2, genName, location);
	}

	/**
	 * Passes a null origin and keeps the given isUniqueInvocation flag.
	 */
	public Psequence(final boolean isUniqueInvocation, final Object s1, final Object s2, final Object genName, final Object location) {
		this(null, isUniqueInvocation, s1, s2, genName, location);
	}

	/**
	 * Sets the origin to null and isUniqueInvocation to false. evalUndecorate, reify,
	 * constructDirect and Factory.invoke all build nodes through this form.
	 */
	public Psequence(final Object s1, final Object s2, final Object genName, final Object location) {
		this(null, s1, s2, genName, location);
	}

	/**
	 * Demands the stored s1 and writes the result back into the field. Later calls, and
	 * getChildLazy, then see the StrategyExpr itself. The cast throws ClassCastException if the
	 * demanded value is not an NStrategyExpr.
	 */
	public final NStrategyExpr getChild_s1() {
		final NStrategyExpr result = (NStrategyExpr) Util.demand(s1);
		s1 = result;
		return result;
	}

	/**
	 * Same demand-and-store step as getChild_s1, applied to the second child and its field.
	 */
	public final NStrategyExpr getChild_s2() {
		final NStrategyExpr result = (NStrategyExpr) Util.demand(s2);
		s2 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 gives the demanded s1 and index 1 the demanded s2. Any other index returns null
		// instead of throwing, so callers must check the result before using it.
		switch(index) {
			case 0: return getChild_s1();
			case 1: return getChild_s2();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw stored child without demanding it, so the runtime can pass the child
		// along lazily. The result may be a thunk or an already demanded node, depending on
		// whether getChild or getChild_sN ran first.
		switch(index) {
			case 0: return this.s1;
			case 1: return this.s2;
			default:
				return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// The switch has only a default case, so every index, including 0 and 1, returns null.
		switch(index) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new Psequence(
			context.childUndecoratedLazy(i_s1),
			context.childUndecoratedLazy(i_s2),
			anno_silver_compiler_extension_strategyattr_genName,
			anno_silver_core_location
		);
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:sequence erroneously claimed to forward");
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

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:sequence";
	}

	@Override
	public final TypeRep getType() {
		try
		{
			// getChild_s1 forces and stores the first child before Reflection.getType inspects it.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s1())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:sequence'", e);
		}
		try
		{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s2())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:sequence'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * Stores every equation of this production into the static tables. It must run before any
	 * Psequence is decorated, since the getters return null for slots not yet filled. The
	 * equations find each other only through context lookups at evaluation time, so the order of
	 * storage matters in just one place: the liftedStrategies collection object must exist before
	 * setBase is called on it.
	 */
	static void initProductionAttributeDefinitions() {
		// Joins "(", s1's unparse, " <* ", s2's unparse and ")" as nested StringCatter pieces.
		// With children that unparse as "a" and "b", the result is "(a <* b)". Both children must
		// produce StringCatter values, or the casts throw.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(new StringCatter(" <* "), new StringCatter((StringCatter)context.childDecorated(i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(")")))));
			}
		};
		// Local s2Name, the name of the attribute through which s2 is applied in both
		// translations. When s2's attrRefName is just(n), the name is n. Otherwise it is this
		// node's genName followed by "_snd"; for example, genName "seq1" gives "seq1_snd".
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// fromMaybe takes the default first, built only from genName, and the Maybe
				// second: s2's attrRefName, taken lazily from the decorated child.
				return
					Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(
						new Thunk.Evaluable() { @Override public final Object eval() {
							return
								new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(
									new Thunk.Evaluable() { @Override public final Object eval() {
										return
											((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
									} }
								), new StringCatter("_snd")}, null);
						} }
					),
					context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
			}
		};
		// Local s2Total: whether the attribute named by s2Name is total, looked up by attrIsTotal
		// in the env this node inherits. Both translations branch on it. It concerns the named
		// attribute, not s2's own isTotal synthesized value.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_218_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					PattrIsTotal.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence));
			}
		};
		// liftedStrategies is a collection attribute, so its slot holds a CAliftedStrategies
		// object rather than a plain Lazy. The object is created only when the slot is still
		// empty. An object already placed there is kept, together with anything it holds.
		if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		// s2 is lifted out only when it has no attribute name of its own
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Base value of the collection: s1's lifted strategies appended, through the
				// Semigroup built on the List Alt instance, to a list of zero or one entry for s2.
				// s1's list is the left operand, so its strategies come before s2's in the result.
				return
					((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(
						new Thunk.Evaluable() { @Override public final Object eval() {
							// s2's attrRefName Maybe is decorated with no inherited attributes
							// only so that isJust can be read. If isJust is true, the second list
							// is nil. Otherwise it holds one pair. For example, an s2 without an
							// attribute reference, in a node with genName "g", contributes a
							// single pair whose name is "g_snd".
							return
								((Boolean) ((Decorable) context.childDecorated(i_s2).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? ConsCell.nil : Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(
								new Thunk.Evaluable() { @Override public final Object eval() {
									// Pairs the s2Name local with the decorated s2 child, both
									// passed lazily. The lifted strategy is therefore recorded
									// under the same name that the translations access with the
									// dot.
									return
										new Ppair(false, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), context.childDecoratedLazy(i_s2));
								} }
							), ConsCell.nil);
						} }
					)}, null);
			}
		});
		// Conjunction of both children's isTotal. Java's && stops after s1 when it is false, so
		// s2's isTotal is demanded only when s1's is true.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					((Boolean) context.childDecorated(i_s1).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() && ((Boolean) context.childDecorated(i_s2).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue();
			}
		};
		// Same conjunction over isTotalNoEnv, with the same short-circuit: s2 is consulted only
		// when s1 reports true.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					((Boolean) context.childDecorated(i_s1).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() && ((Boolean) context.childDecorated(i_s2).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue();
			}
		};
		// Neither child of a sequence is outermost, so this node gives s1 isOutermost false
		// whatever value the node itself received.
		childInheritedAttributes[i_s1][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					Boolean.valueOf(false);
			}
		};
		// Same constant false for the second child, independent of this node's own isOutermost.
		childInheritedAttributes[i_s2][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					Boolean.valueOf(false);
			}
		};
		// Local allInhs: an inherited-attribute list that sets each inherited attribute on the
		// left-hand-side nonterminal from the output element. For attribute a and output name out,
		// the entry reads "a = out.a;". foldr chains the mapped entries with exprInhsCons and ends
		// with exprInhsEmpty, so an empty attribute list yields just the empty node. Every
		// translation places this list inside the braces of its decorate expression.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk(
						new Thunk.Evaluable() { @Override public final Object eval() {
							// Partially applies exprInhsCons, supplying only this term's location.
							// foldr then provides each entry and the accumulated tail as the two
							// remaining children.
							return
								PexprInhsCons.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new Thunk(
									new Thunk.Evaluable() { @Override public final Object eval() {
										return
											((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
									} }
								)});
						} }
					),new Thunk(
						new Thunk.Evaluable() { @Override public final Object eval() {
							// Terminal of the fold, carrying this term's location. It is the whole
							// result when no inherited attributes occur on the nonterminal.
							return
								new PexprInhsEmpty(false, new Thunk(
									new Thunk.Evaluable() { @Override public final Object eval() {
										return
											((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
									} }
								));
						} }
					),new Thunk(
						new Thunk.Evaluable() { @Override public final Object eval() {
							// Maps a String-to-ExprInh lambda over the attribute names returned by
							// getInhAttrsOn. The order of that list is the order of the entries in
							// allInhs.
							return
								new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NExprInh>() {
									@Override
									public final NExprInh invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
										// Assembles the exprInh from four parts: a left side
										// naming the attribute, the "=" token, an access of the
										// same attribute on the output element, and ";".
										return
											new PexprInh(false, new Thunk(
												new Thunk.Evaluable() { @Override public final Object eval() {
													return
														new PexprLhsExpr(false, new Thunk(
															new Thunk.Evaluable() { @Override public final Object eval() {
																return
																	new PqNameAttrOccur(false, new Thunk(
																		new Thunk.Evaluable() { @Override public final Object eval() {
																			return
																				new PqNameId(false, new Thunk(
																					new Thunk.Evaluable() { @Override public final Object eval() {
																						// Turns the attribute name string into a Name node.
																						// The same demand on args[0] appears again after the
																						// dot in the access below.
																						return
																							PmakeName.invoke(originCtx, new Thunk(
																								new Thunk.Evaluable() { @Override public final Object eval() {
																									return
																										Util.demandIndex(args, 0);
																								} }
																							), new Thunk(
																								new Thunk.Evaluable() { @Override public final Object eval() {
																									// Each location is built inside its own thunk.
																									// Identical Ploc values are written out again in
																									// sibling thunks instead of being shared through one
																									// variable.
																									return
																										new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(23), (Integer)Integer.valueOf(11624), (Integer)Integer.valueOf(11635));
																								} }
																							));
																					} }
																				), new Thunk(
																					new Thunk.Evaluable() { @Override public final Object eval() {
																						return
																							new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(23), (Integer)Integer.valueOf(11624), (Integer)Integer.valueOf(11635));
																					} }
																				));
																		} }
																	), new Thunk(
																		new Thunk.Evaluable() { @Override public final Object eval() {
																			return
																				new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(23), (Integer)Integer.valueOf(11624), (Integer)Integer.valueOf(11635));
																		} }
																	));
															} }
														), new Thunk(
															new Thunk.Evaluable() { @Override public final Object eval() {
																return
																	new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(23), (Integer)Integer.valueOf(11624), (Integer)Integer.valueOf(11635));
															} }
														));
												} }
											), new Thunk(
												new Thunk.Evaluable() { @Override public final Object eval() {
													// The "=" token between the attribute being set and
													// its value.
													return
														new TEqual_t((StringCatter)new StringCatter("="), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(25), (Integer)Integer.valueOf(11636), (Integer)Integer.valueOf(11637)));
												} }
											), new Thunk(
												new Thunk.Evaluable() { @Override public final Object eval() {
													// The value side: the output element's name as a
													// base expression, a dot, then the attribute name,
													// forming out.a for attribute a.
													return
														new Paccess(false, new Thunk(
															new Thunk.Evaluable() { @Override public final Object eval() {
																return
																	new PbaseExpr(false, new Thunk(
																		new Thunk.Evaluable() { @Override public final Object eval() {
																			return
																				new PqNameId(false, new Thunk(
																					new Thunk.Evaluable() { @Override public final Object eval() {
																						return
																							PmakeName.invoke(originCtx, new Thunk(
																								new Thunk.Evaluable() { @Override public final Object eval() {
																									return
																										((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																								} }
																							), new Thunk(
																								new Thunk.Evaluable() { @Override public final Object eval() {
																									return
																										new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(26), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(78), (Integer)Integer.valueOf(11638), (Integer)Integer.valueOf(11690));
																								} }
																							));
																					} }
																				), new Thunk(
																					new Thunk.Evaluable() { @Override public final Object eval() {
																						return
																							new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(26), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(78), (Integer)Integer.valueOf(11638), (Integer)Integer.valueOf(11690));
																					} }
																				));
																		} }
																	), new Thunk(
																		new Thunk.Evaluable() { @Override public final Object eval() {
																			return
																				new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(26), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(78), (Integer)Integer.valueOf(11638), (Integer)Integer.valueOf(11690));
																		} }
																	));
															} }
														), new Thunk(
															new Thunk.Evaluable() { @Override public final Object eval() {
																return
																	new TDot_t((StringCatter)new StringCatter("."), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(78), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(79), (Integer)Integer.valueOf(11690), (Integer)Integer.valueOf(11691)));
															} }
														), new Thunk(
															new Thunk.Evaluable() { @Override public final Object eval() {
																return
																	new PqNameAttrOccur(false, new Thunk(
																		new Thunk.Evaluable() { @Override public final Object eval() {
																			return
																				new PqNameId(false, new Thunk(
																					new Thunk.Evaluable() { @Override public final Object eval() {
																						return
																							PmakeName.invoke(originCtx, new Thunk(
																								new Thunk.Evaluable() { @Override public final Object eval() {
																									return
																										Util.demandIndex(args, 0);
																								} }
																							), new Thunk(
																								new Thunk.Evaluable() { @Override public final Object eval() {
																									return
																										new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(79), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(90), (Integer)Integer.valueOf(11691), (Integer)Integer.valueOf(11702));
																								} }
																							));
																					} }
																				), new Thunk(
																					new Thunk.Evaluable() { @Override public final Object eval() {
																						return
																							new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(79), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(90), (Integer)Integer.valueOf(11691), (Integer)Integer.valueOf(11702));
																					} }
																				));
																		} }
																	), new Thunk(
																		new Thunk.Evaluable() { @Override public final Object eval() {
																			return
																				new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(79), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(90), (Integer)Integer.valueOf(11691), (Integer)Integer.valueOf(11702));
																		} }
																	));
															} }
														), new Thunk(
															new Thunk.Evaluable() { @Override public final Object eval() {
																return
																	new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(26), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(90), (Integer)Integer.valueOf(11638), (Integer)Integer.valueOf(11702));
															} }
														));
												} }
											), new Thunk(
												new Thunk.Evaluable() { @Override public final Object eval() {
													// Closing ";" of one inherited-attribute entry.
													return
														new TSemi_t((StringCatter)new StringCatter(";"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(90), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(91), (Integer)Integer.valueOf(11702), (Integer)Integer.valueOf(11703)));
												} }
											), new Thunk(
												new Thunk.Evaluable() { @Override public final Object eval() {
													return
														new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(243), (Integer)Integer.valueOf(91), (Integer)Integer.valueOf(11624), (Integer)Integer.valueOf(11703));
												} }
											));
									}
									@Override
									public final String toString() {
										// Text identifying this lambda when it is printed.
										return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:240:8";
									}
									@Override
									public final AppTypeRep getType() {
										// Type reported for the lambda: one positional parameter,
										// no named parameters, from String to ExprInh.
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:ExprInh"));
									}
								}, new Thunk(
									new Thunk.Evaluable() { @Override public final Object eval() {
										// Lists the inherited attributes that occur on the frame's
										// left-hand-side nonterminal, looked up in the env this
										// node inherits. This is the list the lambda is mapped
										// over.
										return
											PgetInhAttrsOn.invoke(new OriginContext(context.getNode(), null), new Thunk(
												new Thunk.Evaluable() { @Override public final Object eval() {
													return
														((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext);
												} }
											), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
									} }
								)}, null);
						} }
					)));
			}
		};
		// Matches on s1's totality first, then on s2Total
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Before matching, the nested thunks bind the two scrutinees and a shared failure
				// value. The Boolean thunks are demanded only where their match is evaluated, so
				// s2Total is read only after the s1 branch has been chosen.
				return
					new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() {
						// First scrutinee: s1's isTotal, read from the decorated child and cast to
						// Boolean.
						final Thunk<Boolean> s1TotalMatch = new Thunk<>(new Thunk.Evaluable<Boolean>() { @Override public final Boolean eval() {
							return
								(Boolean) context.childDecorated(i_s1).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
						} });
						return
							(NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() {
								// Second scrutinee: the s2Total local, which describes the
								// attribute named by s2Name rather than s2's own isTotal.
								final Thunk<Boolean> s2TotalMatch = new Thunk<>(new Thunk.Evaluable<Boolean>() { @Override public final Boolean eval() {
									return
										(Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_218_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence);
								} });
								return
									(NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() {
										// Result used when no branch matches: an error call whose
										// message gives the position of the match. Both inner
										// fallbacks delegate to this thunk.
										final Thunk<NExpr> matchFail = new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() {
											// The message string is the only argument to Perror,
											// and the result is cast to NExpr.
											return
												(NExpr) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:249:4\n")));
										} });
										// Matches the s1 scrutinee. The false branch handles a
										// partial s1 and the true branch a total s1. The final
										// return after both is reached only if neither branch
										// returns.
										return
											new PatternLazy<Boolean, NExpr>() { @Override public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
												Boolean scrutinee = scrutineeIter;
												// s1 is partial, so its partialTranslation is used.
												// The inner match on s2Total then chooses between a
												// bind call and a map call.
												if(!scrutinee) {
													return
														(NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() {
															// Inner fallback for the partial-s1 match; it only
															// demands matchFail.
															final Thunk<NExpr> partialMatchFail = new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() {
																return
																	(NExpr) matchFail.eval();
															} });
															return
																new PatternLazy<Boolean, NExpr>() { @Override public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
																	Boolean scrutinee = scrutineeIter;
																	// s1 partial and s2's attribute partial. Builds
																	// silver:core:bind(s1.partialTranslation, \res::T ->
																	// decorate res with { allInhs }.s2Name), where T is
																	// the output element's type, chaining the two
																	// partial steps.
																	if(!scrutinee) {
																		return
																			new PapplicationExpr(false, new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					return
																						new PbaseExpr(false, new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								// The callee is the qualified name silver:core:bind,
																								// built as qNameCons of "silver" and ":" around a
																								// nested qNameCons for "core", with qNameId holding
																								// the last segment.
																								return
																									new PqNameCons(false, new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new PnameIdLower(false, new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new TIdLower_t((StringCatter)new StringCatter("silver"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(14), (Integer)Integer.valueOf(12576), (Integer)Integer.valueOf(12582)));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(14), (Integer)Integer.valueOf(12576), (Integer)Integer.valueOf(12582));
																													} }
																												));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new TColon_t((StringCatter)new StringCatter(":"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(14), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(12582), (Integer)Integer.valueOf(12583)));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new PqNameCons(false, new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new PnameIdLower(false, new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new TIdLower_t((StringCatter)new StringCatter("core"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(19), (Integer)Integer.valueOf(12583), (Integer)Integer.valueOf(12587)));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(19), (Integer)Integer.valueOf(12583), (Integer)Integer.valueOf(12587));
																																} }
																															));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new TColon_t((StringCatter)new StringCatter(":"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(19), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(12587), (Integer)Integer.valueOf(12588)));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new PqNameId(false, new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new PnameIdLower(false, new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new TIdLower_t((StringCatter)new StringCatter("bind"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12588), (Integer)Integer.valueOf(12592)));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12588), (Integer)Integer.valueOf(12592));
																																			} }
																																		));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12588), (Integer)Integer.valueOf(12592));
																																} }
																															));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12583), (Integer)Integer.valueOf(12592));
																													} }
																												));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12576), (Integer)Integer.valueOf(12592));
																										} }
																									));
																							} }
																						), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12576), (Integer)Integer.valueOf(12592));
																							} }
																						));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					// Opens the argument list of the bind call.
																					return
																						new TLParen_t((StringCatter)new StringCatter("("), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(25), (Integer)Integer.valueOf(12592), (Integer)Integer.valueOf(12593)));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					// The argument list is built as snoc(one(first),
																					// ",", second), so s1's partialTranslation is the
																					// first argument and the lambda the second.
																					return
																						new PsnocAppExprs(false, new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new PoneAppExprs(false, new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new PpresentAppExpr(false, context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(268), (Integer)Integer.valueOf(10), (Integer)Integer.valueOf(268), (Integer)Integer.valueOf(38), (Integer)Integer.valueOf(12604), (Integer)Integer.valueOf(12632));
																													} }
																												));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(268), (Integer)Integer.valueOf(10), (Integer)Integer.valueOf(268), (Integer)Integer.valueOf(38), (Integer)Integer.valueOf(12604), (Integer)Integer.valueOf(12632));
																										} }
																									));
																							} }
																						), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								// Comma separating the two arguments of the bind
																								// call.
																								return
																									new TComma_t((StringCatter)new StringCatter(","), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(268), (Integer)Integer.valueOf(38), (Integer)Integer.valueOf(268), (Integer)Integer.valueOf(39), (Integer)Integer.valueOf(12632), (Integer)Integer.valueOf(12633)));
																							} }
																						), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new PpresentAppExpr(false, new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new Plambda_c(false, new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														// The backslash token that begins the lambda.
																														return
																															new TLambda_kwd((StringCatter)new StringCatter("\\"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(10), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(11), (Integer)Integer.valueOf(12644), (Integer)Integer.valueOf(12645)));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														// The lambda's parameter list has a single element
																														// named res, closed by productionRHSNil.
																														return
																															new PproductionRHSCons(false, new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new PproductionRHSElem(false, new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new PnameIdLower(false, new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new TIdLower_t((StringCatter)new StringCatter("res"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(12646), (Integer)Integer.valueOf(12649)));
																																						} }
																																					), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(12646), (Integer)Integer.valueOf(12649));
																																						} }
																																					));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				// The "::" token between the parameter name res and
																																				// its type.
																																				return
																																					new TColonColon_t((StringCatter)new StringCatter("::"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(17), (Integer)Integer.valueOf(12649), (Integer)Integer.valueOf(12651)));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				// The parameter's type expression wraps a type
																																				// representation directly, without parsed type
																																				// syntax. It uses the output element's typerep and
																																				// this term's location.
																																				return
																																					new PtyperepTypeExpr(false, new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							// Same frame, signature and outputElement walk as in
																																							// allInhs, ending at typerep instead of elementName.
																																							return
																																								((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
																																						} }
																																					), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																																						} }
																																					));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(109), (Integer)Integer.valueOf(12646), (Integer)Integer.valueOf(12743));
																																			} }
																																		));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	// Ends the parameter list after its one element.
																																	return
																																		new PproductionRHSNil(false, new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(109), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(109), (Integer)Integer.valueOf(12743), (Integer)Integer.valueOf(12743));
																																			} }
																																		));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(109), (Integer)Integer.valueOf(12646), (Integer)Integer.valueOf(12743));
																																} }
																															));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														// The "->" token separating the lambda parameters
																														// from its body.
																														return
																															new TArrow_t((StringCatter)new StringCatter("->"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(110), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(112), (Integer)Integer.valueOf(12744), (Integer)Integer.valueOf(12746)));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new Paccess(false, new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new PdecorateExprWith(false, new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new TDecorate_kwd((StringCatter)new StringCatter("decorate"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(12759), (Integer)Integer.valueOf(12767)));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new PbaseExpr(false, new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new PqNameId(false, new Thunk(
																																									new Thunk.Evaluable() { @Override public final Object eval() {
																																										return
																																											new PnameIdLower(false, new Thunk(
																																												new Thunk.Evaluable() { @Override public final Object eval() {
																																													// The decorated expression is res, the lambda's own
																																													// parameter, not the s1 child.
																																													return
																																														new TIdLower_t((StringCatter)new StringCatter("res"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(21), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12768), (Integer)Integer.valueOf(12771)));
																																												} }
																																											), new Thunk(
																																												new Thunk.Evaluable() { @Override public final Object eval() {
																																													return
																																														new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(21), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12768), (Integer)Integer.valueOf(12771));
																																												} }
																																											));
																																									} }
																																								), new Thunk(
																																									new Thunk.Evaluable() { @Override public final Object eval() {
																																										return
																																											new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(21), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12768), (Integer)Integer.valueOf(12771));
																																									} }
																																								));
																																						} }
																																					), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(21), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12768), (Integer)Integer.valueOf(12771));
																																						} }
																																					));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new TWith_kwd((StringCatter)new StringCatter("with"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(25), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(29), (Integer)Integer.valueOf(12772), (Integer)Integer.valueOf(12776)));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				// The allInhs local goes between these braces.
																																				// Thunk.transformUndecorate hands the decorated
																																				// local over in undecorated form so that it can
																																				// become a child of the new decorate expression.
																																				return
																																					new TLCurly_t((StringCatter)new StringCatter("{"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(30), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(31), (Integer)Integer.valueOf(12777), (Integer)Integer.valueOf(12778)));
																																			} }
																																		), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new TRCurly_t((StringCatter)new StringCatter("}"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(51), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(52), (Integer)Integer.valueOf(12798), (Integer)Integer.valueOf(12799)));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(52), (Integer)Integer.valueOf(12759), (Integer)Integer.valueOf(12799));
																																			} }
																																		));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	// The "." joining the decorate expression to the
																																	// attribute name.
																																	return
																																		new TDot_t((StringCatter)new StringCatter("."), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(52), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(53), (Integer)Integer.valueOf(12799), (Integer)Integer.valueOf(12800)));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new PqNameAttrOccur(false, new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new PqNameId(false, new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							// The accessed attribute's name comes from the
																																							// s2Name local. It is either s2's own attribute
																																							// reference or the generated name under which
																																							// liftedStrategies records s2.
																																							return
																																								PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new Thunk(
																																									new Thunk.Evaluable() { @Override public final Object eval() {
																																										return
																																											new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(53), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12800), (Integer)Integer.valueOf(12813));
																																									} }
																																								));
																																						} }
																																					), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(53), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12800), (Integer)Integer.valueOf(12813));
																																						} }
																																					));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(53), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12800), (Integer)Integer.valueOf(12813));
																																			} }
																																		));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12759), (Integer)Integer.valueOf(12813));
																																} }
																															));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(10), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12644), (Integer)Integer.valueOf(12813));
																													} }
																												));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(269), (Integer)Integer.valueOf(10), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12644), (Integer)Integer.valueOf(12813));
																										} }
																									));
																							} }
																						), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(268), (Integer)Integer.valueOf(10), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12604), (Integer)Integer.valueOf(12813));
																							} }
																						));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					// Closes the argument list of the bind call.
																					return
																						new TRParen_t((StringCatter)new StringCatter(")"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(67), (Integer)Integer.valueOf(12813), (Integer)Integer.valueOf(12814)));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					return
																						new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(267), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(270), (Integer)Integer.valueOf(67), (Integer)Integer.valueOf(12576), (Integer)Integer.valueOf(12814));
																				} }
																			));
																	}
																	// s1 partial and s2's attribute total. Builds
																	// silver:core:map(\res::T -> decorate res with {
																	// allInhs }.s2Name, s1.partialTranslation). The
																	// lambda comes first and s1's translation second,
																	// the reverse of the bind case.
																	if(scrutinee) {
																		return
																			new PapplicationExpr(false, new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					return
																						new PbaseExpr(false, new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new PqNameCons(false, new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new PnameIdLower(false, new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new TIdLower_t((StringCatter)new StringCatter("silver"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(14), (Integer)Integer.valueOf(12280), (Integer)Integer.valueOf(12286)));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(14), (Integer)Integer.valueOf(12280), (Integer)Integer.valueOf(12286));
																													} }
																												));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new TColon_t((StringCatter)new StringCatter(":"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(14), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(12286), (Integer)Integer.valueOf(12287)));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new PqNameCons(false, new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new PnameIdLower(false, new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new TIdLower_t((StringCatter)new StringCatter("core"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(19), (Integer)Integer.valueOf(12287), (Integer)Integer.valueOf(12291)));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(19), (Integer)Integer.valueOf(12287), (Integer)Integer.valueOf(12291));
																																} }
																															));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new TColon_t((StringCatter)new StringCatter(":"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(19), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(12291), (Integer)Integer.valueOf(12292)));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new PqNameId(false, new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new PnameIdLower(false, new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				// Last segment of the callee name in this branch.
																																				// The silver:core qualifier is assembled the same
																																				// way as for bind.
																																				return
																																					new TIdLower_t((StringCatter)new StringCatter("map"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(23), (Integer)Integer.valueOf(12292), (Integer)Integer.valueOf(12295)));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(23), (Integer)Integer.valueOf(12292), (Integer)Integer.valueOf(12295));
																																			} }
																																		));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(23), (Integer)Integer.valueOf(12292), (Integer)Integer.valueOf(12295));
																																} }
																															));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(23), (Integer)Integer.valueOf(12287), (Integer)Integer.valueOf(12295));
																													} }
																												));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(23), (Integer)Integer.valueOf(12280), (Integer)Integer.valueOf(12295));
																										} }
																									));
																							} }
																						), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(23), (Integer)Integer.valueOf(12280), (Integer)Integer.valueOf(12295));
																							} }
																						));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					return
																						new TLParen_t((StringCatter)new StringCatter("("), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(23), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12295), (Integer)Integer.valueOf(12296)));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					return
																						new PsnocAppExprs(false, new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new PoneAppExprs(false, new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											// First argument here is the lambda. It has the same
																											// form as the one in the bind case; only its Ploc
																											// values differ.
																											return
																												new PpresentAppExpr(false, new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new Plambda_c(false, new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new TLambda_kwd((StringCatter)new StringCatter("\\"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(10), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(11), (Integer)Integer.valueOf(12307), (Integer)Integer.valueOf(12308)));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new PproductionRHSCons(false, new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new PproductionRHSElem(false, new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new PnameIdLower(false, new Thunk(
																																									new Thunk.Evaluable() { @Override public final Object eval() {
																																										// The parameter is again named res, matching the
																																										// name used in the lambda body below.
																																										return
																																											new TIdLower_t((StringCatter)new StringCatter("res"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(12309), (Integer)Integer.valueOf(12312)));
																																									} }
																																								), new Thunk(
																																									new Thunk.Evaluable() { @Override public final Object eval() {
																																										return
																																											new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(12309), (Integer)Integer.valueOf(12312));
																																									} }
																																								));
																																						} }
																																					), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new TColonColon_t((StringCatter)new StringCatter("::"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(17), (Integer)Integer.valueOf(12312), (Integer)Integer.valueOf(12314)));
																																						} }
																																					), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							// The parameter type is again the output element's
																																							// typerep, placed at this term's location.
																																							return
																																								new PtyperepTypeExpr(false, new Thunk(
																																									new Thunk.Evaluable() { @Override public final Object eval() {
																																										return
																																											((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
																																									} }
																																								), new Thunk(
																																									new Thunk.Evaluable() { @Override public final Object eval() {
																																										return
																																											((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																																									} }
																																								));
																																						} }
																																					), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(109), (Integer)Integer.valueOf(12309), (Integer)Integer.valueOf(12406));
																																						} }
																																					));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new PproductionRHSNil(false, new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(109), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(109), (Integer)Integer.valueOf(12406), (Integer)Integer.valueOf(12406));
																																						} }
																																					));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(109), (Integer)Integer.valueOf(12309), (Integer)Integer.valueOf(12406));
																																			} }
																																		));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new TArrow_t((StringCatter)new StringCatter("->"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(110), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(112), (Integer)Integer.valueOf(12407), (Integer)Integer.valueOf(12409)));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	// Body: decorate res with { allInhs }.s2Name,
																																	// identical in shape to the bind lambda's body.
																																	return
																																		new Paccess(false, new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new PdecorateExprWith(false, new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new TDecorate_kwd((StringCatter)new StringCatter("decorate"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(12422), (Integer)Integer.valueOf(12430)));
																																						} }
																																					), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new PbaseExpr(false, new Thunk(
																																									new Thunk.Evaluable() { @Override public final Object eval() {
																																										return
																																											new PqNameId(false, new Thunk(
																																												new Thunk.Evaluable() { @Override public final Object eval() {
																																													return
																																														new PnameIdLower(false, new Thunk(
																																															new Thunk.Evaluable() { @Override public final Object eval() {
																																																return
																																																	new TIdLower_t((StringCatter)new StringCatter("res"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(21), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12431), (Integer)Integer.valueOf(12434)));
																																															} }
																																														), new Thunk(
																																															new Thunk.Evaluable() { @Override public final Object eval() {
																																																return
																																																	new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(21), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12431), (Integer)Integer.valueOf(12434));
																																															} }
																																														));
																																												} }
																																											), new Thunk(
																																												new Thunk.Evaluable() { @Override public final Object eval() {
																																													return
																																														new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(21), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12431), (Integer)Integer.valueOf(12434));
																																												} }
																																											));
																																									} }
																																								), new Thunk(
																																									new Thunk.Evaluable() { @Override public final Object eval() {
																																										return
																																											new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(21), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12431), (Integer)Integer.valueOf(12434));
																																									} }
																																								));
																																						} }
																																					), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new TWith_kwd((StringCatter)new StringCatter("with"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(25), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(29), (Integer)Integer.valueOf(12435), (Integer)Integer.valueOf(12439)));
																																						} }
																																					), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new TLCurly_t((StringCatter)new StringCatter("{"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(30), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(31), (Integer)Integer.valueOf(12440), (Integer)Integer.valueOf(12441)));
																																						} }
																																					), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new TRCurly_t((StringCatter)new StringCatter("}"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(51), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(52), (Integer)Integer.valueOf(12461), (Integer)Integer.valueOf(12462)));
																																						} }
																																					), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(52), (Integer)Integer.valueOf(12422), (Integer)Integer.valueOf(12462));
																																						} }
																																					));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new TDot_t((StringCatter)new StringCatter("."), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(52), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(53), (Integer)Integer.valueOf(12462), (Integer)Integer.valueOf(12463)));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new PqNameAttrOccur(false, new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new PqNameId(false, new Thunk(
																																									new Thunk.Evaluable() { @Override public final Object eval() {
																																										// The attribute name is again read from the s2Name
																																										// local.
																																										return
																																											PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new Thunk(
																																												new Thunk.Evaluable() { @Override public final Object eval() {
																																													return
																																														new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(53), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12463), (Integer)Integer.valueOf(12476));
																																												} }
																																											));
																																									} }
																																								), new Thunk(
																																									new Thunk.Evaluable() { @Override public final Object eval() {
																																										return
																																											new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(53), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12463), (Integer)Integer.valueOf(12476));
																																									} }
																																								));
																																						} }
																																					), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(53), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12463), (Integer)Integer.valueOf(12476));
																																						} }
																																					));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(12), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12422), (Integer)Integer.valueOf(12476));
																																			} }
																																		));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(10), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12307), (Integer)Integer.valueOf(12476));
																																} }
																															));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(10), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12307), (Integer)Integer.valueOf(12476));
																													} }
																												));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(10), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(12307), (Integer)Integer.valueOf(12476));
																										} }
																									));
																							} }
																						), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								// Comma placing s1's partialTranslation after the
																								// lambda.
																								return
																									new TComma_t((StringCatter)new StringCatter(","), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(262), (Integer)Integer.valueOf(67), (Integer)Integer.valueOf(12476), (Integer)Integer.valueOf(12477)));
																							} }
																						), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new PpresentAppExpr(false, context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(263), (Integer)Integer.valueOf(10), (Integer)Integer.valueOf(263), (Integer)Integer.valueOf(38), (Integer)Integer.valueOf(12488), (Integer)Integer.valueOf(12516));
																										} }
																									));
																							} }
																						), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(261), (Integer)Integer.valueOf(10), (Integer)Integer.valueOf(263), (Integer)Integer.valueOf(38), (Integer)Integer.valueOf(12307), (Integer)Integer.valueOf(12516));
																							} }
																						));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					return
																						new TRParen_t((StringCatter)new StringCatter(")"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(263), (Integer)Integer.valueOf(38), (Integer)Integer.valueOf(263), (Integer)Integer.valueOf(39), (Integer)Integer.valueOf(12516), (Integer)Integer.valueOf(12517)));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					return
																						new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(260), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(263), (Integer)Integer.valueOf(39), (Integer)Integer.valueOf(12280), (Integer)Integer.valueOf(12517));
																				} }
																			));
																	}
																	// Reached only if the s2Total match returns from
																	// neither of its branches.
																	return (NExpr) partialMatchFail.eval();
																} }.eval(context, (Boolean) s2TotalMatch.eval());
														} }).eval();
												}
												// s1 is total, so its totalTranslation is decorated
												// directly instead of being passed through a lambda.
												if(scrutinee) {
													return
														(NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() {
															// Fallback for the total-s1 match; it only demands
															// matchFail.
															final Thunk<NExpr> totalMatchFail = new Thunk<>(new Thunk.Evaluable<NExpr>() { @Override public final NExpr eval() {
																return
																	(NExpr) matchFail.eval();
															} });
															return
																new PatternLazy<Boolean, NExpr>() { @Override public final NExpr eval(final DecoratedNode context, final Boolean scrutineeIter) {
																	Boolean scrutinee = scrutineeIter;
																	// s1 total and s2's attribute partial. The result is
																	// decorate s1.totalTranslation with { allInhs
																	// }.s2Name, returned as is with no wrapping call.
																	if(!scrutinee) {
																		return
																			new Paccess(false, new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					// After the decorate keyword comes s1's
																					// totalTranslation, taken lazily from the child, as
																					// the expression being decorated.
																					return
																						new PdecorateExprWith(false, new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new TDecorate_kwd((StringCatter)new StringCatter("decorate"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(16), (Integer)Integer.valueOf(12145), (Integer)Integer.valueOf(12153)));
																							} }
																						), context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new TWith_kwd((StringCatter)new StringCatter("with"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(44), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(48), (Integer)Integer.valueOf(12181), (Integer)Integer.valueOf(12185)));
																							} }
																						), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new TLCurly_t((StringCatter)new StringCatter("{"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(49), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(50), (Integer)Integer.valueOf(12186), (Integer)Integer.valueOf(12187)));
																							} }
																						), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new TRCurly_t((StringCatter)new StringCatter("}"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(70), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(71), (Integer)Integer.valueOf(12207), (Integer)Integer.valueOf(12208)));
																							} }
																						), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(71), (Integer)Integer.valueOf(12145), (Integer)Integer.valueOf(12208));
																							} }
																						));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					// The "." joining the decorated s1 translation to
																					// the attribute name.
																					return
																						new TDot_t((StringCatter)new StringCatter("."), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(71), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(72), (Integer)Integer.valueOf(12208), (Integer)Integer.valueOf(12209)));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					return
																						new PqNameAttrOccur(false, new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new PqNameId(false, new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											// The attribute name again comes from s2Name.
																											return
																												PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(72), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(85), (Integer)Integer.valueOf(12209), (Integer)Integer.valueOf(12222));
																													} }
																												));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(72), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(85), (Integer)Integer.valueOf(12209), (Integer)Integer.valueOf(12222));
																										} }
																									));
																							} }
																						), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(72), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(85), (Integer)Integer.valueOf(12209), (Integer)Integer.valueOf(12222));
																							} }
																						));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					return
																						new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(256), (Integer)Integer.valueOf(85), (Integer)Integer.valueOf(12145), (Integer)Integer.valueOf(12222));
																				} }
																			));
																	}
																	// Both total. The same decorate-and-access
																	// expression is wrapped in a one-argument call to
																	// silver:core:just.
																	if(scrutinee) {
																		return
																			new PapplicationExpr(false, new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					return
																						new PbaseExpr(false, new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new PqNameCons(false, new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new PnameIdLower(false, new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new TIdLower_t((StringCatter)new StringCatter("silver"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(14), (Integer)Integer.valueOf(11992), (Integer)Integer.valueOf(11998)));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(14), (Integer)Integer.valueOf(11992), (Integer)Integer.valueOf(11998));
																													} }
																												));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new TColon_t((StringCatter)new StringCatter(":"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(14), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(11998), (Integer)Integer.valueOf(11999)));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new PqNameCons(false, new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new PnameIdLower(false, new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new TIdLower_t((StringCatter)new StringCatter("core"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(19), (Integer)Integer.valueOf(11999), (Integer)Integer.valueOf(12003)));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(19), (Integer)Integer.valueOf(11999), (Integer)Integer.valueOf(12003));
																																} }
																															));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new TColon_t((StringCatter)new StringCatter(":"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(19), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(12003), (Integer)Integer.valueOf(12004)));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new PqNameId(false, new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new PnameIdLower(false, new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				// "just" is the last segment of the qualified callee
																																				// name.
																																				return
																																					new TIdLower_t((StringCatter)new StringCatter("just"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12004), (Integer)Integer.valueOf(12008)));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12004), (Integer)Integer.valueOf(12008));
																																			} }
																																		));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(20), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(12004), (Integer)Integer.valueOf(12008));
																																} }
																															));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(15), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(11999), (Integer)Integer.valueOf(12008));
																													} }
																												));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(11992), (Integer)Integer.valueOf(12008));
																										} }
																									));
																							} }
																						), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(11992), (Integer)Integer.valueOf(12008));
																							} }
																						));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					// Opens the argument list of the just call.
																					return
																						new TLParen_t((StringCatter)new StringCatter("("), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(24), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(25), (Integer)Integer.valueOf(12008), (Integer)Integer.valueOf(12009)));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					// A single argument, built with oneAppExprs, holding
																					// the decorate-and-access expression.
																					return
																						new PoneAppExprs(false, new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new PpresentAppExpr(false, new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											// The same decorate s1.totalTranslation with {
																											// allInhs }.s2Name access as in the branch where
																											// s2's attribute is partial.
																											return
																												new Paccess(false, new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new PdecorateExprWith(false, new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new TDecorate_kwd((StringCatter)new StringCatter("decorate"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(25), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(33), (Integer)Integer.valueOf(12009), (Integer)Integer.valueOf(12017)));
																																} }
																															), context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new TWith_kwd((StringCatter)new StringCatter("with"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(61), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(65), (Integer)Integer.valueOf(12045), (Integer)Integer.valueOf(12049)));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new TLCurly_t((StringCatter)new StringCatter("{"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(66), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(67), (Integer)Integer.valueOf(12050), (Integer)Integer.valueOf(12051)));
																																} }
																															), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new TRCurly_t((StringCatter)new StringCatter("}"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(87), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(88), (Integer)Integer.valueOf(12071), (Integer)Integer.valueOf(12072)));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(25), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(88), (Integer)Integer.valueOf(12009), (Integer)Integer.valueOf(12072));
																																} }
																															));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new TDot_t((StringCatter)new StringCatter("."), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(88), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(89), (Integer)Integer.valueOf(12072), (Integer)Integer.valueOf(12073)));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new PqNameAttrOccur(false, new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new PqNameId(false, new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new Thunk(
																																						new Thunk.Evaluable() { @Override public final Object eval() {
																																							return
																																								new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(89), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(102), (Integer)Integer.valueOf(12073), (Integer)Integer.valueOf(12086));
																																						} }
																																					));
																																			} }
																																		), new Thunk(
																																			new Thunk.Evaluable() { @Override public final Object eval() {
																																				return
																																					new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(89), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(102), (Integer)Integer.valueOf(12073), (Integer)Integer.valueOf(12086));
																																			} }
																																		));
																																} }
																															), new Thunk(
																																new Thunk.Evaluable() { @Override public final Object eval() {
																																	return
																																		new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(89), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(102), (Integer)Integer.valueOf(12073), (Integer)Integer.valueOf(12086));
																																} }
																															));
																													} }
																												), new Thunk(
																													new Thunk.Evaluable() { @Override public final Object eval() {
																														return
																															new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(25), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(102), (Integer)Integer.valueOf(12009), (Integer)Integer.valueOf(12086));
																													} }
																												));
																										} }
																									), new Thunk(
																										new Thunk.Evaluable() { @Override public final Object eval() {
																											return
																												new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(25), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(102), (Integer)Integer.valueOf(12009), (Integer)Integer.valueOf(12086));
																										} }
																									));
																							} }
																						), new Thunk(
																							new Thunk.Evaluable() { @Override public final Object eval() {
																								return
																									new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(25), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(102), (Integer)Integer.valueOf(12009), (Integer)Integer.valueOf(12086));
																							} }
																						));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					// Closes the just call's argument list.
																					return
																						new TRParen_t((StringCatter)new StringCatter(")"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(102), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(103), (Integer)Integer.valueOf(12086), (Integer)Integer.valueOf(12087)));
																				} }
																			), new Thunk(
																				new Thunk.Evaluable() { @Override public final Object eval() {
																					return
																						new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(8), (Integer)Integer.valueOf(252), (Integer)Integer.valueOf(103), (Integer)Integer.valueOf(11992), (Integer)Integer.valueOf(12087));
																				} }
																			));
																	}
																	// Reached only if the s2Total match in the total-s1
																	// case returns from neither branch.
																	return (NExpr) totalMatchFail.eval();
																} }.eval(context, (Boolean) s2TotalMatch.eval());
														} }).eval();
												}
												// Reached only if the s1 match returns from neither
												// branch. This is where the error expression from
												// matchFail is produced.
												return (NExpr) matchFail.eval();
											} }.eval(context, (Boolean) s1TotalMatch.eval());
									} }).eval();
							} }).eval();
					} }).eval();
			}
		};
		// Local totalTrans: decorate s1.totalTranslation with { allInhs }.s2Name. It is kept as a
		// local so that totalTranslation can either return it directly or pass it to asTotal.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_273_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					new Paccess(false, new Thunk(
						new Thunk.Evaluable() { @Override public final Object eval() {
							// decorate wraps s1's totalTranslation, taken lazily from the child,
							// with the allInhs list between braces.
							return
								new PdecorateExprWith(false, new Thunk(
									new Thunk.Evaluable() { @Override public final Object eval() {
										return
											new TDecorate_kwd((StringCatter)new StringCatter("decorate"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(6), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(14), (Integer)Integer.valueOf(12883), (Integer)Integer.valueOf(12891)));
									} }
								), context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(
									new Thunk.Evaluable() { @Override public final Object eval() {
										return
											new TWith_kwd((StringCatter)new StringCatter("with"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(42), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(46), (Integer)Integer.valueOf(12919), (Integer)Integer.valueOf(12923)));
									} }
								), new Thunk(
									new Thunk.Evaluable() { @Override public final Object eval() {
										return
											new TLCurly_t((StringCatter)new StringCatter("{"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(47), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(48), (Integer)Integer.valueOf(12924), (Integer)Integer.valueOf(12925)));
									} }
								), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_235_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(
									new Thunk.Evaluable() { @Override public final Object eval() {
										return
											new TRCurly_t((StringCatter)new StringCatter("}"), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(68), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(69), (Integer)Integer.valueOf(12945), (Integer)Integer.valueOf(12946)));
									} }
								), new Thunk(
									new Thunk.Evaluable() { @Override public final Object eval() {
										return
											new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(6), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(69), (Integer)Integer.valueOf(12883), (Integer)Integer.valueOf(12946));
									} }
								));
						} }
					), new Thunk(
						new Thunk.Evaluable() { @Override public final Object eval() {
							// The "." joining the decorate expression to the s2Name attribute.
							return
								new TDot_t((StringCatter)new StringCatter("."), new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(69), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(70), (Integer)Integer.valueOf(12946), (Integer)Integer.valueOf(12947)));
						} }
					), new Thunk(
						new Thunk.Evaluable() { @Override public final Object eval() {
							return
								new PqNameAttrOccur(false, new Thunk(
									new Thunk.Evaluable() { @Override public final Object eval() {
										return
											new PqNameId(false, new Thunk(
												new Thunk.Evaluable() { @Override public final Object eval() {
													// The accessed name comes from s2Name, as in every
													// branch of the partial translation.
													return
														PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_217_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new Thunk(
															new Thunk.Evaluable() { @Override public final Object eval() {
																return
																	new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(70), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(83), (Integer)Integer.valueOf(12947), (Integer)Integer.valueOf(12960));
															} }
														));
												} }
											), new Thunk(
												new Thunk.Evaluable() { @Override public final Object eval() {
													return
														new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(70), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(83), (Integer)Integer.valueOf(12947), (Integer)Integer.valueOf(12960));
												} }
											));
									} }
								),  new Thunk(
									new Thunk.Evaluable() { @Override public final Object eval() {
										return
											new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(70), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(83), (Integer)Integer.valueOf(12947), (Integer)Integer.valueOf(12960));
									} }
								));
						} }
					), new Thunk(
						new Thunk.Evaluable() { @Override public final Object eval() {
							return
								new Ploc(false, (StringCatter)new StringCatter("StrategyExpr.sv"), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(6), (Integer)Integer.valueOf(275), (Integer)Integer.valueOf(83), (Integer)Integer.valueOf(12883), (Integer)Integer.valueOf(12960));
						} }
					));
			}
		};
		// Total translation. When s2's attribute is total, the totalTrans local is returned as an
		// expression. Otherwise the result is asTotal applied to the output element's type and
		// totalTrans. For example, an s2 named by a partial attribute gives asTotal(T, decorate
		// s1.totalTranslation with { allInhs }.s2Name).
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// s2Total is read as a Boolean local. In the true branch, totalTrans is decorated
				// as a local and then undecorated, so the returned NExpr is the plain tree, not
				// the decorated node.
				return
					((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_218_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence)).booleanValue() ? (NExpr)context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_273_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence).undecorate() : PasTotal.invoke(new OriginContext(context.getNode(), null), new Thunk(
						new Thunk.Evaluable() { @Override public final Object eval() {
							// The output element's typerep, reached through frame, signature and
							// outputElement, each decorated with no inherited attributes.
							return
								((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
						} }
					), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_273_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence)));
			}
		};
	}

	/**
	 * Runtime reflection support. It rebuilds a Psequence from an AST or from arrays, and reports
	 * the production's name, shape, child types and per-child inherited equations to RTTIManager.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Psequence> {
		@Override
		public Psequence reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Each annotation name must pair with one AST. The check runs only when Java
			// assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			// Annotation positions in declaration order: gi++ gives genName index 0 and location
			// index 1, matching expectedAnnotationNames.
			int gi = 0;
			final int genNameIndex = gi++;
			final int locationIndex = gi++;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// The requested result type must unify with StrategyExpr. Otherwise reify throws
			// SilverError showing both types.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:sequence AST.");
			}
			// Exactly two child ASTs are accepted. Three, for example, gives "expected 2
			// child(ren), but got 3."
			if(childASTs.length != 2){
				throw new SilverError("Production silver:compiler:extension:strategyattr:sequence expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {
				"silver:compiler:extension:strategyattr:genName",
				"silver:core:location"
			};
			// Arrays.equals compares length and element order. The annotations must therefore
			// arrive as genName then location; the same names in reverse order, or a missing one,
			// are rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)){
				throw new SilverError("Production silver:compiler:extension:strategyattr:sequence expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object s1, s2;
			try	{
				// Each child is reified as a StrategyExpr with the same rules. A failure is
				// rethrown with the production name, the child name, the child count 2 and the
				// child's index.
				s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:sequence", "s1", 2, 0, e);
			}
			try	{
				s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:sequence", "s2", 2, 1, e);
			}
			Object genName;
			try	{
				// genName is reified as a String from the AST at genNameIndex. A failure is
				// rethrown naming the annotation.
				genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[genNameIndex]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:sequence", "silver:compiler:extension:strategyattr:genName", e);
			}
			Object location;
			try	{
				// location is reified as silver:core:Location from the AST at locationIndex.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:sequence", "silver:core:location", e);
			}
			// Builds through the four-argument constructor, so the node gets a null origin and
			// isUniqueInvocation false.
			return new Psequence(s1, s2, genName, location);
		}

		@Override
		public Psequence constructDirect(final Object[] children, final Object[] annotations) {
			int i = 0;
			final Object s1 = children[i++];
			final Object s2 = children[i++];
			// The same counter is reused for the annotation array, so it restarts at 0.
			i = 0;
			final Object genName = annotations[i++];
			final Object location = annotations[i++];
			return new Psequence(s1, s2, genName, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:sequence";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Production signature text. Its child names match i_s1 and i_s2.
			return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		public final String[] getOccursInh() {
			// Returns the static inherited-attribute name table that Psequence inherits.
			return Psequence.occurs_inh;
		}

		@Override
		public final String[] getChildTypes() {
			// Returns the class's childTypes array itself, not a copy, so callers that modify it
			// change it for every user.
			return childTypes;
		}

		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			// Hands out the shared static childInheritedAttributes table directly, rows included.
			return childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<Psequence> getProdleton() {
		// Returns the single shared Prodleton.
		return prodleton;
	}

	/**
	 * Shared factory that builds sequence nodes from argument arrays.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Psequence(children[0], children[1], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			return
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new AppTypeRep(
									new FunctionTypeRep(2, new String[]{"genName", "location"}),
									new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")
								),
								new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")
							),
							new BaseTypeRep("String")
						),
						new BaseTypeRep("silver:core:Location")
					),
					new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")
				);
		}

		@Override
		public final String toString() {
			// Same production name as getName and Prodleton.getName.
			return "silver:compiler:extension:strategyattr:sequence";
		}
	}
}
