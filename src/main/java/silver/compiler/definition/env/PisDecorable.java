/*
 * Decides whether a type can be decorated in a given environment. invoke decorates the type child
 * and pattern-matches on its node, following forwards until one of three cases applies. Skolem and
 * variable types are checked by looking up the original type's name in the environment's occurs
 * tree. A unique decorated type recurses on its first child with the same environment. With no
 * match and no forward left, the answer is the type's own isNonterminal attribute. The whole
 * result is evaluated before invoke returns, and any Throwable becomes a TraceException naming the
 * function.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PuniqueDecoratedType;
import silver.compiler.definition.type.PvarType;
import silver.core.Perror;
import silver.core.Pnull;

public final class PisDecorable extends FunctionNode {
	
	/**
	 * Child positions used by the getChild switches and by the context lookups in invoke.
	 */
	public static final int i_t = 0;
	public static final int i_e = 1;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_isDecorable;
	public static final String[] occurs_local = new String[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	@SuppressWarnings("unchecked")
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {

		// Only child 0, the Type, gets inherited-attribute slots; child 1 is taken as an already
		// decorated Env (getChild_e casts it to DecoratedNode) and gets none.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
		
		childTransInheritedAttributes[0] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NType.num_syn_attrs];		

	}
	
	private Object t;
	private Object e;
	
	public PisDecorable(final Object t, final Object e) {
		super();
		this.t = t;
		this.e = e;
	}
	
	public final NType getChild_t() {
		final NType result = (NType)Util.demand(t);
		t = result;
		return result;
	}

	/**
	 * The demanded value must be a DecoratedNode; anything else fails the cast with
	 * ClassCastException.
	 */
	public final DecoratedNode getChild_e() {
		final DecoratedNode result = (DecoratedNode)Util.demand(e);
		e = result;
		return result;
	}


	@Override
	public final Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_t();
		case 1: return getChild_e();
		default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
		case 0: return t;
		case 1: return e;
		default: return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

 	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public final static NodeFactory<Boolean> factory = new Factory();
	
	/**
	 * children[0] is the Type and children[1] the Env; the type description marks the Env as
	 * decorated, matching the cast in getChild_e.
	 */
	public final static class Factory extends NodeFactory<Boolean> {
		public Factory() {}
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PisDecorable.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("Boolean"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:isDecorable";
		}
	}
	@Override
	public final String getName() {
		return "silver:compiler:definition:env:isDecorable";
	}
	
	/**
	 * Unlike a lazily returned result, every thunk here is forced before returning, so the catch
	 * also covers errors raised inside the match and inside recursive calls, each level adding its
	 * own TraceException.
	 */
	public final static Boolean invoke(final OriginContext originCtx, final Object t, final Object e) {
		try {
		
		final DecoratedNode context = new PisDecorable(t, e).decorate(originCtx);

		
			return 
			new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {
			
				@Override
				public final Boolean eval() {
					// return within match scrutinee
					final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>( new Thunk.Evaluable<DecoratedNode>() {
					
				@Override
				public final DecoratedNode eval() {
					return context.childDecorated(i_t);
				}});
					return 
					new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {
					
						@Override
						public final Boolean eval() {
// fail definition
final Thunk<Boolean> matchFail = new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {

	@Override
	public final Boolean eval() {
		return 
		new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {
		
					@Override
					public final Boolean eval() {
					// fail expression
						new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {
		
			@Override
			public final Boolean eval() {
			return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, 
				new StringCatter("Error: pattern match failed at silver:compiler:definition:env Env.sv:225:4\n")
				));
			}});
					return 
					(Boolean) context.childDecorated(i_t).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)
					;
			
			}}).eval();
}});
						
// match rules
final PatternLazy<DecoratedNode,Boolean> matchRules = new PatternLazy<DecoratedNode,Boolean>() {
	// Tests the current scrutinee's node class against the three cases in order; if none matches,
	// it moves to the forward and loops. For example, a type that forwards to a PvarType is
	// handled by the PvarType case on the second pass.
	@Override
	public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
	final DecoratedNode scrutinee = scrutineeIter;
	
	{
		final Node scrutineeNode = scrutinee.getNode();
		// case PskolemType
		if (scrutineeNode instanceof PskolemType) {
			new Thunk<DecoratedNode>( new Thunk.Evaluable<DecoratedNode>() {
					
						@Override
						public final DecoratedNode eval() {
							return scrutinee.childDecorated(0);
						}});
			return 
			new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {
			
						@Override
						public final Boolean eval() {
						new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {
			
					@Override
					public final Boolean eval() {
					// guard condition fail
					return (Boolean) matchFail.eval();
					}});
								return 
								!Pnull.invoke(originCtx, 
								new Thunk<Object>( new Thunk.Evaluable<Object>() {
								
									@Override
									public final Object eval() {
										return 
										PsearchEnvTree.invoke(originCtx, 
										context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type)
										
										
										
										
										
										,
										context.childAsIsSynthesizedLazy(i_e, Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env)
										
										
										)
									;
									}}));
									
					}}).eval();}
// end of case PskolemType
		// case PuniqueDecoratedType
		if (scrutineeNode instanceof PuniqueDecoratedType) {
			final Thunk<DecoratedNode> pvNt = new Thunk<DecoratedNode>( new Thunk.Evaluable<DecoratedNode>() {
					
						@Override
						public final DecoratedNode eval() {
							return scrutinee.childDecorated(0);
						}});
			new Thunk<DecoratedNode>( new Thunk.Evaluable<DecoratedNode>() {
					
						@Override
						public final DecoratedNode eval() {
							return scrutinee.childDecorated(1);
						}});
			return 
			new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {
			
						@Override
						public final Boolean eval() {
// fail definition
final Thunk<Boolean> matchFail2 = new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {

	@Override
	public final Boolean eval() {
		return (Boolean) matchFail.eval();
		}});
return 
new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {

			@Override
			public final Boolean eval() {
			new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {

		@Override
		public final Boolean eval() {
		// guard condition fail
		return (Boolean) matchFail2.eval();
		}});
				return 
				(Boolean) new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {
				
		@Override
		public final Boolean eval() {
		// evaluate match expression
		final Thunk<DecoratedNode> matchExpr3 = new Thunk<DecoratedNode>( new Thunk.Evaluable<DecoratedNode>() {
		
			@Override
			public final DecoratedNode eval() {
				return (DecoratedNode) pvNt.eval();
			}});
		return 
		PisDecorable.invoke(originCtx, 
		Thunk.<NType>transformUndecorate(matchExpr3)
		
		
		,
		context.childAsIsLazy(i_e)
		
		);
		}}).eval();
					}}).eval();
					}}).eval();}
// end of case PuniqueDecoratedType
		// case PvarType
		if (scrutineeNode instanceof PvarType) {
			new Thunk<DecoratedNode>( new Thunk.Evaluable<DecoratedNode>() {
					
						@Override
						public final DecoratedNode eval() {
							return scrutinee.childDecorated(0);
						}});
			return 
			new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {
			
						@Override
						public final Boolean eval() {
						new Thunk<Boolean>( new Thunk.Evaluable<Boolean>() {
			
					@Override
					public final Boolean eval() {
					// guard condition fail
					return (Boolean) matchFail.eval();
					}});
								return 
								!Pnull.invoke(originCtx, 
								new Thunk<Object>( new Thunk.Evaluable<Object>() {
								
									@Override
									public final Object eval() {
										return 
										PsearchEnvTree.invoke(originCtx, 
										context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type)
										
										
										
										
										
										,
										context.childAsIsSynthesizedLazy(i_e, Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env)
										
										
										)
									;
									}}));
									
					}}).eval();}
// end of case PvarType
		if (!scrutineeIter.getNode().hasForward()) {
			return (Boolean) matchFail.eval();
		} else {
			scrutineeIter = scrutineeIter.forward(); continue;
		}
	}
	}}};

// Forces the decorated t and starts the match on it, with this function's decorated node passed as
// the rules' context so their lookups reach t and e.
return
matchRules.eval(context, (DecoratedNode) matchExpr.eval());
				// end return match scrutinee
			
					}}).eval();
			
				}}).eval();
			}catch (final Throwable __t) {throw new TraceException("Error while evaluating function silver:compiler:definition:env:isDecorable", __t);}
		
	}
	

}
