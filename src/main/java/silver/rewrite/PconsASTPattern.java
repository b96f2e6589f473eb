/*
 * Defines the list-of-patterns node whose head is a single pattern and whose tail is another
 * pattern list. When the list is compared against an AST list, it reads the inherited matchWith
 * value and checks that it is a consAST. It then passes the head AST to child h and the tail ASTs
 * to child t. The substitution is Nothing when that check fails or when either child's
 * substitution is Nothing; otherwise it is the head's bindings appended to the tail's. The class
 * also supplies the pretty-printed form (pps) and the astPatterns list, and registers a Prodleton
 * and Factory so the runtime can build the node reflectively or directly.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PconsAST;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Punit;

/**
 * Node for the production silver:rewrite:consASTPattern. Attribute equations live in static tables
 * shared by every instance, while each instance holds only its two children.
 */
public final class PconsASTPattern extends NASTPatterns {

	/**
	 * Child slot indices: 0 for the head pattern h and 1 for the tail list t. They index the
	 * per-child tables below and the arguments to childDecorated and
	 * childDecoratedSynthesizedLazy.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Nonterminal names of the children, in i_h then i_t order. The Prodleton hands them out
	 * through getChildTypes.
	 */
	public static final String[] childTypes = {
		"silver:rewrite:ASTPattern",
		"silver:rewrite:ASTPatterns"
	};
	/**
	 * Local-attribute count comes from Init, and the local tables are sized from it. These tables
	 * are allocated here but no equations for them are set in this class.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consASTPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_inh_attrs from NASTPatterns; hasForward is false, so these entries are never
	 * used to decorate a forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	/**
	 * Synthesized-attribute equations indexed by the Init.*__ON__silver_rewrite_ASTPatterns
	 * indices, filled in by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Outer index is the child slot (i_h or i_t), inner index is an inherited attribute of that
	 * child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	static {
		// The head's rows are sized by NASTPattern counts because h is an ASTPattern. The tail's
		// rows use this class's inherited counts because t is itself an ASTPatterns. Swapping the
		// sizes would make the matchWith stores below index the wrong table.
		childInheritedAttributes[i_h] = new Lazy[NASTPattern.num_inh_attrs];
		childTransInheritedAttributes[i_h] = new Lazy[NASTPattern.num_syn_attrs][];
		childTransDecSites[i_h] = new Lazy[NASTPattern.num_syn_attrs];
		childInheritedAttributes[i_t] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[i_t] = new Lazy[num_syn_attrs][];
		childTransDecSites[i_t] = new Lazy[num_syn_attrs];
	}

	/**
	 * Fills the static equation tables. It must run before any node of this production is
	 * decorated, because getSynthesized and getChildInheritedAttributes read these arrays directly
	 * and an empty slot yields null.
	 */
	static void initProductionAttributeDefinitions() {
		// pps builds a list whose head is the lazy pp of child h and whose tail is the lazy pps of
		// child t, so neither child is printed until the list is forced.
		synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns] = (new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns));
		}});
		// astPatterns puts the undecorated head pattern in front of the tail's astPatterns list.
		// transformUndecorate defers undecorating h until the cell's head is demanded.
		synthesizedAttributes[Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns] = (new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_h)), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns));
		}});
		// Gives child h its matchWith. The parent's matchWith (an ASTs) is decorated with no
		// inherited attributes and scanned by the loop. If the node is a PconsAST, its child 0 is
		// undecorated and returned. Otherwise the loop follows forwards until a PconsAST turns up;
		// if a node with no forward is reached, the result is a runtime error "not consAST".
		// Everything is wrapped in thunks, so nothing is checked until h demands its matchWith.
		childInheritedAttributes[i_h][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = (new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {final Thunk<NASTs> __SV_LOCAL_39767___match_expr_39768 = (new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() { public final NASTs eval() {return new OriginContext(context.getNode(), null).attrAccessCopy((NASTs)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));}}));return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {final Thunk<NAST> __SV_LOCAL_39771___match_fail_39772 = (new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {return (NAST)Util.<NAST>uncheckedCast(Perror.<NAST>invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:135:16\n")));}});return (NAST)Util.<NAST>uncheckedCast(Perror.<NAST>invoke(new OriginContext(context.getNode(), null), new StringCatter("not consAST")));}})).eval();}}));return (NAST)((new PatternLazy<DecoratedNode, NAST>() { public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {while (true) {final DecoratedNode scrutinee = scrutineeIter;if (scrutinee.getNode() instanceof PconsAST) {final Thunk<DecoratedNode> __SV_LOCAL___pv39776___sv_pv_39777_h = (new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return (DecoratedNode)scrutinee.childDecorated(0);}}));new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return (DecoratedNode)scrutinee.childDecorated(1);}});return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {final Thunk<NAST> __SV_LOCAL_39781___match_fail_39780 = (new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {return (NAST)__SV_LOCAL_39771___match_fail_39772.eval();}}));return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {return (NAST)__SV_LOCAL_39781___match_fail_39780.eval();}});return (NAST)(new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {final Thunk<DecoratedNode> __SV_LOCAL_39784_h = (new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return (DecoratedNode)__SV_LOCAL___pv39776___sv_pv_39777_h.eval();}}));return (NAST)__SV_LOCAL_39784_h.eval().undecorate();}})).eval();}})).eval();}})).eval();} if (!scrutineeIter.getNode().hasForward()) {return (NAST)__SV_LOCAL_39771___match_fail_39772.eval();}scrutineeIter = scrutineeIter.forward();}}}).eval(context, ((NASTs)__SV_LOCAL_39767___match_expr_39768.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null)));}})).eval();}}).eval();
		}});
		// Same match as for the head, but it returns the undecorated child 1 of the consAST, so
		// the tail list t is matched against the remaining ASTs. A non-cons value raises the "not
		// consAST" error only when t demands matchWith.
		childInheritedAttributes[i_t][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = (new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() { public final NASTs eval() {final Thunk<NASTs> __SV_LOCAL_39785___match_expr_39786 = (new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() { public final NASTs eval() {return new OriginContext(context.getNode(), null).attrAccessCopy((NASTs)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));}}));return (NASTs)(new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() { public final NASTs eval() {final Thunk<NASTs> __SV_LOCAL_39789___match_fail_39790 = (new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() { public final NASTs eval() {return (NASTs)(new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() { public final NASTs eval() {new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() { public final NASTs eval() {return (NASTs)Util.<NASTs>uncheckedCast(Perror.<NASTs>invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:136:16\n")));}});return (NASTs)Util.<NASTs>uncheckedCast(Perror.<NASTs>invoke(new OriginContext(context.getNode(), null), new StringCatter("not consAST")));}})).eval();}}));return (NASTs)((new PatternLazy<DecoratedNode, NASTs>() { public final NASTs eval(final DecoratedNode context, DecoratedNode scrutineeIter) {while (true) {final DecoratedNode scrutinee = scrutineeIter;if (scrutinee.getNode() instanceof PconsAST) {new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return (DecoratedNode)scrutinee.childDecorated(0);}});final Thunk<DecoratedNode> __SV_LOCAL___pv39795___sv_pv_39796_t = (new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return (DecoratedNode)scrutinee.childDecorated(1);}}));return (NASTs)(new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() { public final NASTs eval() {final Thunk<NASTs> __SV_LOCAL_39798___match_fail_39797 = (new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() { public final NASTs eval() {return (NASTs)__SV_LOCAL_39789___match_fail_39790.eval();}}));return (NASTs)(new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() { public final NASTs eval() {new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() { public final NASTs eval() {return (NASTs)__SV_LOCAL_39798___match_fail_39797.eval();}});return (NASTs)(new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() { public final NASTs eval() {final Thunk<DecoratedNode> __SV_LOCAL_39801_t = (new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return (DecoratedNode)__SV_LOCAL___pv39795___sv_pv_39796_t.eval();}}));return (NASTs)__SV_LOCAL_39801_t.eval().undecorate();}})).eval();}})).eval();}})).eval();} if (!scrutineeIter.getNode().hasForward()) {return (NASTs)__SV_LOCAL_39789___match_fail_39790.eval();}scrutineeIter = scrutineeIter.forward();}}}).eval(context, ((NASTs)__SV_LOCAL_39785___match_expr_39786.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null)));}})).eval();}}).eval();
		}});
		// substitution is computed in the Maybe applicative as ap(ap(map(f, check),
		// h.substitution), t.substitution). Here check is Just(unit) only when matchWith is a
		// consAST, and f ignores the unit and appends its two list arguments. Example: if h yields
		// Just([("x", a)]) and t yields Just([("y", b)]), the result is Just([("x", a), ("y",
		// b)]). A Nothing from check, h or t makes the whole result Nothing.
		synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns] = (new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// The outer ap supplies the tail's substitution, which becomes the second list of the
			// append.
			return (new Isilver_core_Apply_silver_core_Maybe()).getMember_ap().invoke(new OriginContext(context.getNode(), null), new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The inner ap supplies the head's substitution, which becomes the
							// first list, so head bindings come before tail bindings in the
							// result.
							return (new Isilver_core_Apply_silver_core_Maybe()).getMember_ap().invoke(new OriginContext(context.getNode(), null), new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
			// Curried three-argument function. Its first argument is the Unit from the consAST
			// check and is ignored. Each nested NodeFactory captures one more argument array, so
			// the innermost body can reach both earlier lists.
			return (new Isilver_core_Functor_silver_core_Maybe()).getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{(new NodeFactory<NodeFactory<? extends NodeFactory<ConsCell>>>() {public final NodeFactory<? extends NodeFactory<ConsCell>> invoke(OriginContext originCtx, Object[] lambda_101081_args, final Object[] lambda_101081_namedargs) {
			return (new NodeFactory<NodeFactory<ConsCell>>() {public final NodeFactory<ConsCell> invoke(OriginContext originCtx, final Object[] lambda_101082_args, final Object[] lambda_101082_namedargs) {
			return (new NodeFactory<ConsCell>() {public final ConsCell invoke(OriginContext originCtx, final Object[] lambda_101083_args, final Object[] lambda_101083_namedargs) {
			// Appends the head's list (captured from the middle lambda's args) and the tail's list
			// (the innermost args), using the List Semigroup's append. Both are passed as thunks
			// and demanded through demandIndex.
			return (ConsCell)Util.<NodeFactory<ConsCell>>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append()).invoke(originCtx, new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return Util.demandIndex(lambda_101082_args, 0);
						}
					})), (new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return Util.demandIndex(lambda_101083_args, 0);
						}
					}))},null);
		}
		// Runtime type of the innermost lambda: a function from a list of (String, AST) pairs to a
		// list of the same type.
		public final TypeRep getType(){
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),new BaseTypeRep("silver:core:AST")))),new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),new BaseTypeRep("silver:core:AST"))));
		}
		public final String toString(){
			return "lambda at silver:rewrite:ASTPattern.sv:139:6";
		}
		});
		}
		// Type of the middle lambda: takes the first list and returns the innermost one-argument
		// function.
		public final TypeRep getType(){
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),new BaseTypeRep("silver:core:AST")))),new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),new BaseTypeRep("silver:core:AST")))),new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),new BaseTypeRep("silver:core:AST")))));
		}
		public final String toString(){
			return "lambda at silver:rewrite:ASTPattern.sv:139:6";
		}
		});
		}
		// Type of the outermost lambda: takes Unit and returns the two-step list-appending
		// function, matching what map over a Maybe Unit expects.
		public final TypeRep getType(){
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),new BaseTypeRep("silver:core:Unit")),new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),new BaseTypeRep("silver:core:AST")))),new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),new BaseTypeRep("silver:core:AST")))),new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new BaseTypeRep("String")),new BaseTypeRep("silver:core:AST"))))));
		}
		public final String toString(){
			return "lambda at silver:rewrite:ASTPattern.sv:139:6";
		}
		}), (new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
								public final NMaybe eval() {
									// The consAST check. It decorates matchWith and walks forwards
									// like the matchWith equations above. It returns Just(unit) on
									// a PconsAST, but on failure returns Nothing rather than
									// raising an error, so a non-cons value gives a Nothing
									// substitution instead of a crash.
									final Thunk<NASTs> __SV_LOCAL_39810___match_expr_39811 = (new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() { public final NASTs eval() {return new OriginContext(context.getNode(), null).attrAccessCopy((NASTs)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));}}));return (NMaybe)(new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {final Thunk<NMaybe> __SV_LOCAL_39814___match_fail_39815 = (new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {return (NMaybe)(new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {return (NMaybe)Util.<NMaybe>uncheckedCast(Perror.<NMaybe>invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:139:6\n")));}});return (NMaybe)(new Pnothing(false));}})).eval();}}));return (NMaybe)((new PatternLazy<DecoratedNode, NMaybe>() { public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {while (true) {final DecoratedNode scrutinee = scrutineeIter;if (scrutinee.getNode() instanceof PconsAST) {new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return (DecoratedNode)scrutinee.childDecorated(0);}});new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return (DecoratedNode)scrutinee.childDecorated(1);}});return (NMaybe)(new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {final Thunk<NMaybe> __SV_LOCAL_39822___match_fail_39821 = (new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {return (NMaybe)__SV_LOCAL_39814___match_fail_39815.eval();}}));return (NMaybe)(new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {return (NMaybe)__SV_LOCAL_39822___match_fail_39821.eval();}});return (NMaybe)(new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return new Punit(false);}})));}})).eval();}})).eval();} if (!scrutineeIter.getNode().hasForward()) {return (NMaybe)__SV_LOCAL_39814___match_fail_39815.eval();}scrutineeIter = scrutineeIter.forward();}}}).eval(context, ((NASTs)__SV_LOCAL_39810___match_expr_39811.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null)));}})).eval();
								}
							}))},null);
								}
							})), context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)},null);
						}
					})), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns)},null);
		}});
	}
	/**
	 * No child has its inherited-context type taken from a type variable, hence -1 for both slots.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either a thunk or the already-forced ASTPattern; getChild_h replaces the thunk with
	 * its value on first demand.
	 */
	private Object child_h;

	private Object child_t;

	/**
	 * Stores both children unforced, so constructing a node evaluates neither of them.
	 */
	public PconsASTPattern(NOriginInfo origin, boolean isUniqueInvocation , Object c_h, Object c_t) {
		super(isUniqueInvocation );
		this.child_h = c_h;
		this.child_t = c_t;
	}

	/**
	 * Convenience form that passes false for isUniqueInvocation.
	 */
	public PconsASTPattern(NOriginInfo origin, Object c_h, Object c_t) {
		this(origin, false , c_h, c_t);
	}

	/**
	 * Form without origin info; it forwards null as the origin.
	 */
	public PconsASTPattern( boolean isUniqueInvocation , Object h, Object c_t) {
		this(null, isUniqueInvocation , h, c_t);
	}
	
	/**
	 * Shortest form, used by evalUndecorate, reify, constructDirect and the Factory; it passes no
	 * origin and false for isUniqueInvocation.
	 */
	public PconsASTPattern(Object h, Object c_t) {
		this(null, h, c_t);
	}

	/**
	 * Forces the head with Util.demand and writes the result back into child_h, so later calls
	 * skip re-evaluation. The cast fails if the stored value is not an ASTPattern.
	 */
	public final NASTPattern getChild_h() {
		NASTPattern result = (NASTPattern) Util.demand(child_h);
		child_h = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern for the tail, which must be an ASTPatterns.
	 */
	public final NASTPatterns getChild_t() {
		NASTPatterns result = (NASTPatterns) Util.demand(child_t);
		child_t = result;
		return result;
	}

	/**
	 * Forces and returns the child at the given slot; any index other than 0 or 1 gives null
	 * rather than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_h: return getChild_h();
			case i_t: return getChild_t();
			default: return null;
		}
	}

	/**
	 * Returns the stored value without forcing it, which is either the original thunk or a cached
	 * result.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_h: return child_h;
			case i_t: return child_t;
			default: return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Looks up the equation directly in the shared table. An index that has no equation in this
	 * production returns null, and an out-of-range index throws.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int chIndex) {
		return localInheritedAttributes[chIndex];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int chIndex) {
		return childInheritedAttributes[chIndex];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int chIndex) {
		return localTransInheritedAttributes[chIndex];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(int chIndex) {
		return childTransInheritedAttributes[chIndex];
	}

	@Override
	public Lazy[] getLocalTransDecSites(int chIndex) {
		return localTransDecSites[chIndex];
	}

	@Override
	public Lazy[] getChildTransDecSites(int chIndex) {
		return childTransDecSites[chIndex];
	}
	/**
	 * Rebuilds an undecorated copy from the children's undecorated lazies, dropping origin info
	 * because the shortest constructor is used.
	 */
	@Override
	public Node evalUndecorate(DecoratedNode context) {
		return new PconsASTPattern(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
	}

	/**
	 * This production defines all its attributes itself and never forwards, which is why the
	 * pattern loops stop at it when scanning.
	 */
	@Override
	public boolean hasForward(){
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:consASTPattern erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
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
		return "silver:rewrite:consASTPattern";
	}

	/**
	 * Checks both children against their declared nonterminals before reporting ASTPatterns. This
	 * forces both children. A unification failure or a Silver exception is rethrown as a
	 * TraceException naming child h or t.
	 */
	@Override
	public final TypeRep getType() {	
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"), Reflection.getType(getChild_h())) )
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException ex) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consASTPattern'", ex); 
		}

		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPatterns"), Reflection.getType(getChild_t())) )
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException ex) {
			throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consASTPattern'", ex); 
		}

		return new BaseTypeRep("silver:rewrite:ASTPatterns");
	}

        /**
         * Runtime descriptor of the production, used by reflection to rebuild a node from an AST
         * and to report its name, shape and child types.
         */
        public final static class Prodleton extends RTTIManager.Prodleton<PconsASTPattern> {

	public Prodleton() {}

        /**
         * Reifies a consASTPattern AST. It checks the result type, the child count and the
         * annotation names, then reifies each child with its expected nonterminal type, in the
         * order h then t.
         */
        @Override
	public PconsASTPattern reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
		// Names and annotation ASTs must pair up one to one; the check only runs when assertions
		// are enabled.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPatterns");
		// The caller's expected type must unify with ASTPatterns, otherwise a SilverError names
		// both types.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consASTPattern AST.");
		// Exactly two children are required; for example, three child ASTs give "expected 2
		// child(ren), but got 3.".
		if(childASTs.length != 2)
			throw new SilverError("Production silver:rewrite:consASTPattern expected 2 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[]{};
		// No annotations are declared, so any non-empty annotationNames array fails this
		// comparison with the empty array.
		if( ! Arrays.equals(annotationNames, expectedAnnotationNames) )
			throw new SilverError("Production silver:rewrite:consASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none" ) + "."); 
		Object c_h = null;
		// A failure while reifying h is wrapped with the production name, child name, child count
		// and slot index, so the error shows which child failed.
		try{
			c_h = Reflection.<Object>reify(rules, new BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[i_h]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:consASTPattern", "h", 2, i_h, e);
		}

		Object c_t = null;
		try{
			c_t = Reflection.<Object>reify(rules, new BaseTypeRep("silver:rewrite:ASTPatterns"), childASTs[i_t]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:consASTPattern", "t", 2, i_t, e);
		}

                // Children are stored already reified, so getChild_h's demand returns them
                // directly.
                return new PconsASTPattern(c_h, c_t);
	}

	/**
	 * Builds the node from positional children, h at index 0 and t at index 1. Annotations are
	 * ignored since the production declares none.
	 */
	public PconsASTPattern constructDirect(Object[] children, Object[] annotations) {
		int counter = 0;
		Object c_h = children[counter];
		counter++;
		Object c_t = children[counter];
		counter++;
		counter = 0;
		return new PconsASTPattern(c_h, c_t);
	}

	@Override
	public String getName() {
		return "silver:rewrite:consASTPattern";
	}

	/**
	 * Returns the shared nonterminal descriptor for ASTPatterns, which this production belongs to.
	 */
	@Override
        public RTTIManager.Nonterminalton<NASTPatterns> getNonterminalton() {
                return nonterminalton;
        }

	@Override
        public String getTypeUnparse() {
                return "top::ASTPatterns ::= h::ASTPattern t::ASTPatterns ";
        }

	@Override
        public int getChildCount() {
                return 2;
        }

	@Override
        public int getAnnoCount() {
                return 0;
        }
	
	public String[] getOccursInh() {
	     return occurs_inh;
	}
	
	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	
	@Override
	public Lazy[][] getChildInheritedAttributes(){
		return childInheritedAttributes;
	}

        }
        
        /**
         * One shared descriptor instance for this production, returned by every node's
         * getProdleton.
         */
        public static final RTTIManager.Prodleton<PconsASTPattern> prodleton = new Prodleton();

        @Override
        public RTTIManager.Prodleton<PconsASTPattern> getProdleton() {
                return prodleton;
        }
        
	/**
	 * Shared factory used to build this production as a two-argument function value.
	 */
	public static final NodeFactory<NASTPatterns> factory = new Factory();
	
	/**
	 * Function-value wrapper around the constructor, typed ASTPattern -> ASTPatterns ->
	 * ASTPatterns.
	 */
	public static final class Factory extends NodeFactory<NASTPatterns> {
		public Factory() {
		}

		/**
		 * Takes children[0] as h and children[1] as t, leaving them unforced. originCtx and
		 * annotations are not used.
		 */
		public final NASTPatterns invoke(OriginContext originCtx, Object[] children, Object[] annotations) {
			return new PconsASTPattern(children[0], children[1]);
		}

		/**
		 * Curried function type with arity 2: ASTPattern, then ASTPatterns, returning ASTPatterns.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:rewrite:ASTPattern")), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPatterns"));
		}

		public final String toString() {
			return "silver:rewrite:consASTPattern";
		}

	}
}
