/*
 * Defines a compiler expression node with one expression child and three integer children that
 * never evaluates on its own: it always forwards to an equivalent chain of fst and snd accesses.
 * While the start index i differs from the target a, it forwards to a new node of the same kind on
 * exp.snd with i+1. Once i equals a, it forwards to exp.fst, or to exp itself when a also equals
 * len. Children are held as thunks and forced on first use; the static tables give the attribute
 * machinery per-production slots, and the Prodleton and Factory classes build nodes from ASTs or
 * argument arrays in child order exp, i, a, len.
 */
package silver.compiler.extension.tuple;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pselect extends NExpr {
	/**
	 * Positional child indices; getChild, getChildLazy and evalForward's context lookups all
	 * depend on this order.
	 */
	public static final int i_exp = 0;
	public static final int i_i = 1;
	public static final int i_a = 2;
	public static final int i_len = 3;
	/**
	 * Only child 0 has a nonterminal type; the three Integer children are null here because they
	 * are primitive values with no attributes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr",null,null,null};
	/**
	 * Size of every local-attribute table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_select;
	public static final String[] occurs_local = new String [num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * Outer arrays have one slot per child (four), but only the nonterminal child gets an inner
	 * table, in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][]; 
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	static {
		// Slot 0 is the exp child; slots 1 to 3 stay null because Integer children carry no
		// inherited attributes.
		childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NExpr.num_syn_attrs];
		
	}
	/**
	 * One entry per child; -1 marks that no child's inherited context depends on a type variable.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int [num_local_attrs];
	/**
	 * Each child field holds either an unevaluated thunk or, once a typed getter has run, the
	 * forced value.
	 */
	private Object child_exp;
	private Object child_i;
	private Object child_a;
	private Object child_len;
	/**
	 * Stores all children unforced, so building a node never evaluates its arguments.
	 */
	public Pselect(final NOriginInfo origin, final boolean isUniqueInvocation,  Object c_exp,  Object c_i,  Object c_a,  Object c_len, Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		child_exp = c_exp;
		child_i = c_i;
		child_a = c_a;
		child_len = c_len;
		
	}
	public Pselect(final NOriginInfo origin,  Object c_exp,  Object c_i,  Object c_a,  Object c_len, Object a_silver_core_location){
		this(origin,false,c_exp,c_i,c_a,c_len,a_silver_core_location);
	}
	public Pselect(final boolean isUniqueInvocation,  Object c_exp,  Object c_i,  Object c_a,  Object c_len, Object a_silver_core_location){
		this(null,isUniqueInvocation,c_exp,c_i,c_a,c_len,a_silver_core_location);
	}
	/**
	 * Convenience form with no origin and isUniqueInvocation false, used by reify, constructDirect
	 * and the Factory.
	 */
	public Pselect(  Object c_exp,  Object c_i,  Object c_a,  Object c_len, Object a_silver_core_location){
		this(null, c_exp,c_i,c_a,c_len,a_silver_core_location);
	}
	/**
	 * Forces the child with Util.demand and writes the result back into the field, so later calls
	 * return the cached value without re-evaluating.
	 */
	public final NExpr getChild_exp() {
		NExpr result = (NExpr) Util.demand(child_exp);
		child_exp = result;
		return result;
	}
	/**
	 * The cast fails with ClassCastException if the demanded value is not an Integer; the same
	 * holds for a and len.
	 */
	public final Integer getChild_i() {
		Integer result = (Integer) Util.demand(child_i);
		child_i = result;
		return result;
	}
	public final Integer getChild_a() {
		Integer result = (Integer) Util.demand(child_a);
		child_a = result;
		return result;
	}
	public final Integer getChild_len() {
		Integer result = (Integer) Util.demand(child_len);
		child_len = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_exp();
			case 1: return getChild_i();
			case 2: return getChild_a();
			case 3: return getChild_len();
			default: return null;
		}
	}
	@Override 
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_exp;
			case 1: return child_i;
			case 2: return child_a;
			case 3: return child_len;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	
	
	public final int getNumberOfChildren() {
		return 4;
	}
	@Override
	public Lazy getSynthesized(final int index){
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key){
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key){
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key){
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key){
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key){
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key){
		return childTransDecSites[key];
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
	
			// Rebuilds the node with the undecorated form of exp taken lazily from the context; i,
			// a, len and the location are reused as stored.
			return new Pselect(context.childUndecoratedLazy(i_exp), child_i, child_a, child_len, anno_silver_core_location);
	}
	/**
	 * Always true: this production's meaning comes entirely from evalForward.
	 */
	public boolean hasForward(){
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Both tests use the Integer Eq instance on the lazy children. If i == a and a == len, it
		// forwards to exp itself; if i == a only, to exp.fst; otherwise to a new node on exp.snd.
		// Example with len 3 and a 2: from i 1 it moves to exp.snd with i 2, then i == a but a !=
		// len, giving exp.snd.fst. With a 3 it goes on to exp.snd.snd, where i == a == len and
		// that expression is used unchanged.
		return ((Boolean) ((new silver.core.Isilver_core_Eq_Integer()).getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object [] {context.childAsIsLazy(i_i), context.childAsIsLazy(i_a)}, null))).booleanValue() ? ((Boolean) ((new silver.core.Isilver_core_Eq_Integer()).getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object [] {context.childAsIsLazy(i_a), context.childAsIsLazy(i_len)}, null))).booleanValue() ? (new silver.compiler.definition.core.NExpr.DecorationSiteWrapper(context.childDecorated(i_exp))) : (new silver.compiler.definition.core.Paccess(true, new Thunk<Object>(new Thunk.Evaluable<Object>() {

		public final Object eval() {
		
			// Wraps the already decorated exp child so the access reuses its decoration instead of
			// decorating exp again.
			return (new silver.compiler.definition.core.NExpr.DecorationSiteWrapper(context.childDecorated(i_exp)));
		}
	}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {

		public final Object eval() {
		
			// Builds the dot token of the synthesized access, with a fixed source location.
			return (new silver.compiler.definition.core.TDot_t(new StringCatter("."), (new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(80), Integer.valueOf(36), Integer.valueOf(80), Integer.valueOf(37), Integer.valueOf(2752), Integer.valueOf(2753)))));
		}
	}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {

		public final Object eval() {
		
			// Builds the qualified attribute name that the access refers to, nested from
			// identifier token to name to qualified name.
			return (new silver.compiler.definition.core.PqNameAttrOccur(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
			
					public final Object eval() {
					
						return (new silver.compiler.definition.core.PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
						
								public final Object eval() {
								
									return (new silver.compiler.definition.core.PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
									
											public final Object eval() {
											
												// The attribute accessed in the i == a, a != len
												// case is fst.
												return (new silver.compiler.definition.core.TIdLower_t(new StringCatter("fst"), (new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(80), Integer.valueOf(37), Integer.valueOf(80), Integer.valueOf(40), Integer.valueOf(2753), Integer.valueOf(2756)))));
											}
										}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									
											public final Object eval() {
											
												return ((new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(80), Integer.valueOf(37), Integer.valueOf(80), Integer.valueOf(40), Integer.valueOf(2753), Integer.valueOf(2756))));
											}
										}
)));
								}
							}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						
								public final Object eval() {
								
									return (new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(80), Integer.valueOf(37), Integer.valueOf(80), Integer.valueOf(40), Integer.valueOf(2753), Integer.valueOf(2756)));
								}
							}
)));
				}
			}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			
					public final Object eval() {
					
						return (new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(80), Integer.valueOf(37), Integer.valueOf(80), Integer.valueOf(40), Integer.valueOf(2753), Integer.valueOf(2756)));
					}
				}
)));
		}
	}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {

		public final Object eval() {
		
			// Location attached to the whole fst access node.
			return (new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(80), Integer.valueOf(25), Integer.valueOf(80), Integer.valueOf(40), Integer.valueOf(2741), Integer.valueOf(2756)));
		}
	}
))) : (new Pselect(true, new Thunk<Object>(new Thunk.Evaluable<Object>() {
		
				// Recursive case: a fresh node of this production whose exp is exp.snd, with i
				// incremented and a and len passed through lazily. Forwarding stops only when i
				// reaches a, so chains end only for inputs with i no greater than a.
				public final Object eval() {
				
					// As in the fst branch, the access wraps the decorated exp child, but selects
					// snd.
					return (new silver.compiler.definition.core.Paccess(true, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					
							public final Object eval() {
							
								return (new silver.compiler.definition.core.NExpr.DecorationSiteWrapper(context.childDecorated(i_exp)));
							}
						}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					
							public final Object eval() {
							
								return (new silver.compiler.definition.core.TDot_t(new StringCatter("."), (new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(81), Integer.valueOf(40), Integer.valueOf(81), Integer.valueOf(41), Integer.valueOf(2799), Integer.valueOf(2800)))));
							}
						}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					
							public final Object eval() {
							
								return (new silver.compiler.definition.core.PqNameAttrOccur(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
								
										public final Object eval() {
										
											return (new silver.compiler.definition.core.PqNameId(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
											
													public final Object eval() {
													
														return (new silver.compiler.definition.core.PnameIdLower(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
														
																public final Object eval() {
																
																	// Each recursive step peels one snd off the
																	// expression.
																	return (new silver.compiler.definition.core.TIdLower_t(new StringCatter("snd"), (new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(81), Integer.valueOf(41), Integer.valueOf(81), Integer.valueOf(44), Integer.valueOf(2800), Integer.valueOf(2803)))));
																}
															}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														
																public final Object eval() {
																
																	return ((new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(81), Integer.valueOf(41), Integer.valueOf(81), Integer.valueOf(44), Integer.valueOf(2800), Integer.valueOf(2803))));
																}
															}
)));
													}
												}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											
													public final Object eval() {
													
														return (new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(81), Integer.valueOf(41), Integer.valueOf(81), Integer.valueOf(44), Integer.valueOf(2800), Integer.valueOf(2803)));
													}
												}
)));
										}
									}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								
										public final Object eval() {
										
											return (new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(81), Integer.valueOf(41), Integer.valueOf(81), Integer.valueOf(44), Integer.valueOf(2800), Integer.valueOf(2803)));
										}
									}
)));
							}
						}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					
							public final Object eval() {
							
								return (new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(81), Integer.valueOf(29), Integer.valueOf(81), Integer.valueOf(44), Integer.valueOf(2788), Integer.valueOf(2803)));
							}
						}
)));
				}
			}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		
				public final Object eval() {
				
					// Forces i and adds one, so the next node is one position nearer to a.
					return ((Integer) context.childAsIs(i_i) + Integer.valueOf(1));
				}
			}
), context.childAsIsLazy(i_a), context.childAsIsLazy(i_len), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		
				public final Object eval() {
				
					// The recursive node takes its location annotation from the term that was
					// decorated, not from a fixed literal.
					return (((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
				}
			}
)));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index){
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key){
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key){
		return localDecSites[key];
	}
	@Override
	public boolean getLocalIsForward(final int key){
		return localIsForward[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	
	public String getName() {
		return "silver:compiler:extension:tuple:select";
	}
	/**
	 * Forces every child and unifies its runtime type with the declared one; any failure is
	 * rethrown as a TraceException naming that child, so mistyped children surface here.
	 */
	public final TypeRep getType() {
		try {
			// A false unify result is turned into an exception so it reaches the same catch and
			// gains the child-specific message.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_exp())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'exp' of production 'silver:compiler:extension:tuple:select'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_i())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'i' of production 'silver:compiler:extension:tuple:select'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_a())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:tuple:select'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_len())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'len' of production 'silver:compiler:extension:tuple:select'", e);
		}
		// On success the node's own type is always Expr.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Empty: this production defines no attribute equations of its own.
	 */
	static void initProductionAttributeDefinitions() {
		
	}
	
	/**
	 * Runtime type information for this production, used to reify nodes from ASTs and to construct
	 * them from plain arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pselect> {
		
		
		public Prodleton() {}
		@Override
		public Pselect reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// Rejects a request for any type that does not unify with Expr.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:select AST.");
			// Exactly four child ASTs are required, matching getChildCount.
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:tuple:select expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Annotation names must equal the single location annotation exactly, in order; extra
			// or missing annotations are rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:tuple:select expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
			Object c_exp = null;
			Object c_i;
			try {
				// Children are reified in positional order; a failure is wrapped with the child's
				// name and index so the error shows which part of the AST was bad.
				c_exp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
				c_i = null;
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:tuple:select", "exp", 4, 0, e);}
			Object c_a;
			try {
				c_i = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[1]);
				c_a = null;
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:tuple:select", "i", 4, 1, e);}
			Object c_len;
			try {
				c_a = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[2]);
				c_len = null;
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:tuple:select", "a", 4, 2, e);}
			Object a_silver_core_location;
			try {
				c_len = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[3]);
				a_silver_core_location = null;
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:tuple:select", "len", 4, 3, e);}
			try {
				// The location annotation is reified last, as a Location, with its own
				// annotation-specific trace exception.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:select", "silver:core:location", e);}
			// The reified values are already concrete, so the node is built with them directly.
			return new Pselect( c_exp,  c_i,  c_a,  c_len, a_silver_core_location);
		}
		
		@Override
		public Pselect constructDirect(Object[] children, Object[] annos) {
			// Reads children positionally in the order exp, i, a, len; the arrays are not checked
			// for length.
			int counter = 0;
			Object c_exp = children[counter];
			counter++;
			Object c_i = children[counter];
			counter++;
			Object c_a = children[counter];
			counter++;
			Object c_len = children[counter];
			counter++;
			// The counter restarts because annotations come in a separate array indexed from zero.
			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;
			return new Pselect( c_exp,  c_i,  c_a,  c_len, a_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:tuple:select";
		}
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= exp::Expr i::Integer a::Integer len::Integer ";
		}
		@Override
		public int getChildCount() {
			return 4;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return Pselect.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return Pselect.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pselect.childInheritedAttributes;
		}
	}
	/**
	 * Every instance returns the same shared Prodleton.
	 */
	public RTTIManager.Prodleton<Pselect> getProdleton() {
		return prodleton;
	}
	/**
	 * Single shared instance returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pselect> prodleton = new Pselect.Prodleton();
	public static final NodeFactory<NExpr> factory = new Pselect.Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, Object[] children, Object[] annotations) {
			// Ignores the origin context and maps array slots straight to children, with
			// annotation 0 as the location.
			return new Pselect(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type of the constructor: a four-argument function with a named location
			// annotation, applied in turn to Expr, three Integers and Location, yielding Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			// Matches getName, so the factory prints as the production's full name.
			return "silver:compiler:extension:tuple:select";
		}
	}
}
