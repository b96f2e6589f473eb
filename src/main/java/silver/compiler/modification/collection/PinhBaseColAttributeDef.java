/*
 * Builds the production-statement node that assigns a base value to a collection attribute, with
 * two already-decorated children, dl and attr, and one undecorated Expr child e.
 * initProductionAttributeDefinitions registers the equations in the shared static tables: the
 * statement's unparse string, eight inherited attributes copied from the statement down to e plus
 * isRoot set to false, and the errors collection, whose base is e's errors and whose extra piece
 * reports a type mismatch. The local errCheck1 compares attr's type with e's type, and
 * substitutions thread from the statement's downSubst through e, then through the check, and back
 * out as the statement's upSubst. Nodes are built by the constructors, Factory.invoke or
 * Prodleton.reify, and evalUndecorate rebuilds the statement as a PattrContainsBase node.
 */
package silver.compiler.modification.collection;

import common.BaseTypeRep;
import common.ConsCell;
import common.TypeRep;
import common.exceptions.SilverError;

import silver.compiler.definition.core.NProductionStmt;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production node for the statement dl.attr := e; inside a production body; it has three children
 * and a location annotation, and it never forwards.
 */
public final class PinhBaseColAttributeDef extends NProductionStmt  {

                /**
                 * Child positions, used by the getters, by the attribute tables and by the unparse
                 * and type-check equations to reach dl, attr and e.
                 */
                public static final int i_dl = 0;
                public static final int i_attr = 1;
                public static final int i_e = 2;
                /**
                 * Only e is named by nonterminal; dl and attr are decorated children, as getType
                 * and reify show, and have null entries here.
                 */
                public static final String[] childTypes = {
					null,
					null,
					"silver:compiler:definition:core:Expr"};
                /**
                 * Sizes every local table; the local errCheck1 is one of its keys, used in
                 * initProductionAttributeDefinitions.
                 */
                public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_inhBaseColAttributeDef;
                public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];
                public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
                public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
                public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
                public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
                public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
                public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	            public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	            public static final boolean[] localIsForward = new boolean[num_local_attrs];
	            public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
                public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
                public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
                
				public static final int[] childInhContextTypeVars = new int[]{
-1,
-1,
-1};
				public static final int[] localInhContextTypeVars = new int[num_local_attrs];
								static{
                        childInheritedAttributes[i_dl] = new common.Lazy[silver.compiler.definition.core.NDefLHS.num_inh_attrs];
                        childTransInheritedAttributes[i_dl] = new common.Lazy[silver.compiler.definition.core.NDefLHS.num_syn_attrs][];
                        childTransDecSites[i_dl] = new common.Lazy[silver.compiler.definition.core.NDefLHS.num_syn_attrs];
                childInheritedAttributes[i_attr] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
                        childTransInheritedAttributes[i_attr] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_syn_attrs][];
                        childTransDecSites[i_attr] = new common.Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_syn_attrs];
                childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
                        childTransInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
                        childTransDecSites[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
                
              }
              /**
               * Each child field holds a thunk or value until its getter forces it and stores the
               * result back.
               */
              private Object child_dl;private Object child_attr;private Object child_e;
                public PinhBaseColAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final   Object   child_dl
,
     final   Object   child_attr
,
     final   Object   child_e
,
final   Object   location
) {
                  // The location annotation goes to the supertype constructor together with true;
                  // the children are stored unevaluated.
                  super(true, location);
                  this.child_dl = child_dl;this.child_attr = child_attr;this.child_e = child_e;}

                  public PinhBaseColAttributeDef(final NOriginInfo origin, final   Object   child_dl
,
     final   Object   child_attr
,
     final   Object   child_e
,
final   Object   location
) {
                  // Delegates with isUniqueInvocation false; the origin-less constructors below
                  // pass a null origin through this chain.
                  this(origin, false, child_dl, child_attr, child_e, location);
                  }

                  public PinhBaseColAttributeDef(final boolean isUniqueInvocation, final   Object   child_dl
,
     final   Object   child_attr
,
     final   Object   child_e
,
final   Object   location
) {
                  this(null, isUniqueInvocation, child_dl, child_attr, child_e, location);
                  }

                  public PinhBaseColAttributeDef(final   Object   child_dl
,
     final   Object   child_attr
,
     final   Object   child_e
,
final   Object   location
) {
                  this(null, child_dl, child_attr, child_e, location);
                  }

	public final common.DecoratedNode getChild_dl() {
		// Forces the dl thunk and stores the DecoratedNode back, so later calls and getChildLazy
		// see the value; a cast fails if the thunk yields something else.
		final common.DecoratedNode setChild =(common.DecoratedNode)common.Util.demand(child_dl);
		return (common.DecoratedNode)(this.child_dl = setChild);
	}
public final common.DecoratedNode getChild_attr() {
		final common.DecoratedNode setChild =(common.DecoratedNode)common.Util.demand(child_attr);
		return (common.DecoratedNode)(this.child_attr = setChild);
	}
/**
 * e, unlike dl and attr, is an undecorated Expr; the equations decorate it through
 * context.childDecorated.
 */
public final silver.compiler.definition.core.NExpr getChild_e() {
		final silver.compiler.definition.core.NExpr setChild =(silver.compiler.definition.core.NExpr)common.Util.demand(child_e);
		return (silver.compiler.definition.core.NExpr)(this.child_e = setChild);
	}


                @Override
                public final Object getChild(final int index) {
                  switch (index) {
                    // Forces the child through its getter; any index other than 0, 1 or 2 gives
                    // null.
                    case i_dl: return getChild_dl();case i_attr: return getChild_attr();case i_e: return getChild_e();
				default: return null;}
                }
              
                @Override
                public final Object getChildLazy(final int index) {
                  switch (index) {
                      // Returns the stored field without forcing it, so the result is a thunk
                      // until a getter has run.
                      case i_dl: return this.child_dl;case i_attr: return this.child_attr;case i_e: return this.child_e;
				default: return null;}
                }
                @Override
				public final common.Lazy getChildDecSite(final int index) {
                  // The switch has only a default, so every index gives null: no child has a
                  // declaration site.
                  switch (index) {
				default: return null;}
                }
				@Override
				public final int getNumberOfChildren() { return 3; }
				@Override
				public final common.Lazy getSynthesized(final int index) {
					// Reads the shared table filled by initProductionAttributeDefinitions; an
					// index with no equation gives null.
					return synthesizedAttributes[index];
			  	}
					                @Override
                public final common.Lazy[] getLocalInheritedAttributes(final int key) {
                	return localInheritedAttributes[key];
                }      
                @Override
                public final common.Lazy[] getChildInheritedAttributes(final int key) {
                	return childInheritedAttributes[key];
                }     
                                @Override
                public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
                	return localTransInheritedAttributes[key];
                }      
                @Override
                public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
                	return childTransInheritedAttributes[key];
                }     
                                @Override
                public final common.Lazy[] getLocalTransDecSites(final int key) {
                	return localTransDecSites[key];
                }      
                @Override
                public final common.Lazy[] getChildTransDecSites(final int key) {
                	return childTransDecSites[key];
                }     
                
                /**
                 * Rebuilds the statement as an attrContainsAppend node with the syntax tokens ".",
                 * ":=" and ";", placed at bogus locations; the location annotation is taken from
                 * the term that was decorated.
                 */
                @Override
                public final common.Node evalUndecorate(final common.DecoratedNode context) {
                  // Arguments follow the concrete syntax order: dl, the dot token, attr, the :=
                  // token, e, the semicolon token, then the location; every argument is a thunk,
                  // so building the result evaluates none of the children or tokens.
                  return new silver.compiler.modification.collection.PattrContainsBase(false,
common.Thunk.<silver.compiler.definition.core.NDefLHS>transformUndecorate(context.<silver.compiler.definition.core.NDefLHS>childDecoratedLazy(i_dl)),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));}
}),
common.Thunk.<silver.compiler.definition.core.NQNameAttrOccur>transformUndecorate(context.<silver.compiler.definition.core.NQNameAttrOccur>childDecoratedLazy(i_attr)),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return new silver.compiler.modification.collection.TBaseContains_t(new common.StringCatter(":="), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));}
}),
common.Thunk.<silver.compiler.definition.core.NExpr>transformUndecorate(context.<silver.compiler.definition.core.NExpr>childDecoratedLazy(i_e)),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));}
}),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
// Recovers the original term from context and reads its location annotation, so the rebuilt node
// keeps the source location while its tokens get bogus ones.
public final Object eval() {return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}
}));
                }

                
                @Override
                public final boolean hasForward(){
                  // The statement is defined entirely by its own equations and has no forward.
                  return false;
                }

                @Override
                public final common.Node evalForward(final common.DecoratedNode context) {
                  // Reached only if a caller ignores hasForward, which is always false here.
                  throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:inhBaseColAttributeDef erroneously claimed to forward");
                }

                @Override
				public final common.Lazy getForwardInheritedAttributes(final int index) {
				  return forwardInheritedAttributes[index];
				}

                @Override
                public final common.Lazy getLocal(final int key) {
                  return localAttributes[key];
                }                @Override
                public final common.Lazy getLocalDecSite(final int key) {
                  return localDecSites[key];
                }
                @Override
				public final boolean getLocalIsForward(final int key) {
					return localIsForward[key];
                }
    								@Override
				public final int getNumberOfLocalAttrs() {
					return num_local_attrs;
				}

				@Override
				public final java.lang.String getNameOfLocalAttr(final int index) {
					return occurs_local[index];
				}

                                                
                @Override
                public final java.lang.String getName () {
                  return "silver:compiler:modification:collection:inhBaseColAttributeDef";
                }

                @Override
                public final common.TypeRep getType() {

                  


// Forces dl, attr and e in that order; dl and attr must unify with decorated types and e with the
// plain Expr type, and any SilverException is wrapped in a TraceException naming the child.
try {
if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), common.Reflection.getType(getChild_dl()) )) {
// we should never see this, type checking has already happened
throw new common.exceptions.SilverInternalError("Unification failed.");
}

} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:compiler:modification:collection:inhBaseColAttributeDef'", e);
}

try {
if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), common.Reflection.getType(getChild_attr()) )) {
// we should never see this, type checking has already happened
throw new common.exceptions.SilverInternalError("Unification failed.");
}

} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:modification:collection:inhBaseColAttributeDef'", e);
}

try {
if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()) )) {
// we should never see this, type checking has already happened
throw new common.exceptions.SilverInternalError("Unification failed.");
}

} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:inhBaseColAttributeDef'", e);
}


                  // The node's type is fixed once all three children unify.
                  return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
                  }


				static void initProductionAttributeDefinitions(){
    	  // Unparses to a tab, then dl, ".", attr, " := ", e and ";"; for example dl "top", attr
    	  // "x" and e "[1]" give "\ttop.x := [1];". Each append is a nested thunk, so a later
    	  // piece is only evaluated when the string is forced.
    	  synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Each append takes a string and a thunk for the rest, and a child's unparse is read
          // with childDecoratedSynthesizedLazy, so the children are decorated only when that part
          // of the string is needed.
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[]{new common.StringCatter("\t"),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[]{context.<Object>childDecoratedSynthesizedLazy(i_dl ,
silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[]{new common.StringCatter("."),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[]{context.<Object>childDecoratedSynthesizedLazy(i_attr ,
silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[]{new common.StringCatter(" := "),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[]{context.<Object>childDecoratedSynthesizedLazy(i_e ,
silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
new common.StringCatter(";")}, null);}
})}, null);}
})}, null);}
})}, null);}
})}, null);}
})}, null);}
};
    	  // The statement hands e its own inherited config, read from context when e demands it;
    	  // the same pattern repeats for grammarName, compiledGrammars, frame, env, finalSubst and
    	  // originRules below.
    	  childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.<Object>inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
        }
};
    	  childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.<Object>inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
        }
};
    	  childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.<Object>inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
        }
};
    	  childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.<Object>inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
        }
};
    	  childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.<Object>inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
        }
};
    	  // finalSubst goes both to e here and, at the local check further down, to errCheck1, so
    	  // both see the same final substitution.
    	  childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.<Object>inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
        }
};
    	  childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.<Object>inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
        }
};
    	  // The errors slot is created only if empty, because the public table is shared and the
    	  // slot may already hold a collection; the base registered here is e's own errors list.
    	  if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.<Object>childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
        }
});
    	  // errCheck1 is decorated with the statement's finalSubst, the same value e receives.
    	  localInheritedAttributes[Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.<Object>inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
        }
};
    	  // Start of the substitution thread: e receives the statement's downSubst, e's upSubst
    	  // feeds errCheck1, and errCheck1's upSubst becomes the statement's upSubst, so e's type
    	  // inference is applied before the check compares types.
    	  childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.<Object>inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
        }
};
    	  // The check starts from the substitution e produced, so type variables e has solved are
    	  // visible when comparing the two types.
    	  localInheritedAttributes[Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.<Object>childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
        }
};
    	  // The statement's upSubst is whatever errCheck1 leaves, which already includes e's
    	  // changes; replacing this with e's upSubst would drop the check's unification.
    	  synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.<Object>localDecorated(Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
        }
};
    	  childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // e sits under an assignment rather than at the top of a tree, so it is always told it
          // is not the root.
          return false;
        }
};
    	  // Builds the check lazily from attr's typerep as the left type and e's typerep as the
    	  // right type; the check is decorated through localDecorated with the inherited values
    	  // registered above.
    	  localAttributes[Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef] = 
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new silver.compiler.analysis.typechecking.core.Pcheck(false,
context.<Object>childDecoratedSynthesizedLazy(i_attr,
silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur),
context.<Object>childDecoratedSynthesizedLazy(i_e,
silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
        }
};
	  // Repeats the null guard so this piece still has a collection to join if the slot was
	  // cleared or never created; within this method the earlier guard has already filled it.
	  if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(
      new common.Lazy() { 
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // If the check's typeerror is true, the piece is a one-element list holding an error at
          // the statement's location, otherwise the empty list; the cast throws if typeerror is
          // not a Boolean.
          return (((java.lang.Boolean)context.<Object>localDecorated(Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),false,
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}
}),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
// The message joins the attribute name with the check's leftpp and rightpp strings; for example
// attr x with leftpp Integer and rightpp String gives Attribute x has type Integer but the
// expression being assigned to it has type String.
public final Object eval() {return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[]{new common.StringCatter("Attribute "),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[]{context.<Object>childDecoratedSynthesizedLazy(i_attr ,
silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[]{new common.StringCatter(" has type "),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[]{new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return context.<Object>localDecorated(Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);}
}),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),
new Object[]{new common.StringCatter(" but the expression being assigned to it has type "),
new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {
public final Object eval() {return context.<Object>localDecorated(Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);}
})}, null);}
})}, null);}
})}, null);}
})}, null);}
})}, null);}
}));}
}),common.ConsCell.nil) : common.ConsCell.nil;
        }
});
                  }              
	/**
	 * Builds the statement from a runtime call; originCtx is not used, children must hold dl, attr
	 * and e in that order, and annotations[0] must be the location.
	 */
	public static final class Factory extends common.NodeFactory<NProductionStmt> {
			@Override
			public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
				return new PinhBaseColAttributeDef(children[0]
, children[1]
, children[2]
, annotations[0]
);
			}

			@Override
			public final common.AppTypeRep getType() {
				// Curried form: a three-argument function with one named annotation, location,
				// applied to Decorated DefLHS, Decorated QNameAttrOccur, Expr and then Location,
				// with ProductionStmt as the result.
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { "location" }), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
			}

			@Override
			public final java.lang.String toString() {
				return "silver:compiler:modification:collection:inhBaseColAttributeDef";
			}
		}
	public static final common.NodeFactory<NProductionStmt> factory = new Factory();

                public static final common.RTTIManager.Prodleton<PinhBaseColAttributeDef> prodleton = new Prodleton();
                public static final class Prodleton extends common.RTTIManager.Prodleton<PinhBaseColAttributeDef> {
                  @Override
                  public PinhBaseColAttributeDef reify(final NAST origAST, final ConsCell lexicalSyntax, final TypeRep resultType,
                                            NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
                    assert(annotationNames.length == annotationASTs.length);
                    // Index of the location annotation in annotationASTs; the name check below
                    // guarantees it is the only entry.
                    final int ia_silver_core_location = 0;

                    // Type check against the type we're reifying to
                    final TypeRep givenType =
                        new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
                    if (!TypeRep.unify(resultType, givenType)) {
                      throw new SilverError("reify is constructing " + resultType.toString() +
                          ", but found " + givenType.toString() + " production silver:compiler:modification:collection:inhBaseColAttributeDef AST.");
                    }

                    // Cause us to fail early if the child count doesn't match
                    if (childASTs.length != 3) {
                      throw new SilverError("Production silver:compiler:modification:collection:inhBaseColAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
                    }

                    //Do the same for annotations.
                    final String[] expectedAnnotationNames = new String[] {
"silver:core:location"
};
                    // annotationNames must be exactly the one location name; an empty array, or
                    // one with an extra annotation, fails before any child is reified.
                    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
                      throw new SilverError("Production silver:compiler:modification:collection:inhBaseColAttributeDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
                    }
                    Object   child_dl                      = null;
    Object   child_attr                      = null;
    Object   child_e                      = null;
    Object   location                   = null;
                try {
                  // dl and attr are reified as decorated types and e as a plain Expr; each failure
                  // is rethrown with the production name, child name, child count 3 and child
                  // index.
                  child_dl = common.Reflection.reify(lexicalSyntax, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
                } catch(common.exceptions.SilverException e) {
                  throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:inhBaseColAttributeDef", "dl" , 3, i_dl, e);
                }
    
                try {
                  child_attr = common.Reflection.reify(lexicalSyntax, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
                } catch(common.exceptions.SilverException e) {
                  throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:inhBaseColAttributeDef", "attr" , 3, i_attr, e);
                }
    
                try {
                  child_e = common.Reflection.reify(lexicalSyntax, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
                } catch(common.exceptions.SilverException e) {
                  throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:inhBaseColAttributeDef", "e" , 3, i_e, e);
                }
    
                try {
                  // The location AST is reified last, and a failure is reported as an annotation
                  // error rather than a child error.
                  location = common.Reflection.reify(lexicalSyntax, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
                } catch(common.exceptions.SilverException e) {
                  throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:inhBaseColAttributeDef", "silver:core:location", e);
                }
    
                    // Builds through the short constructor, so the node has a null origin and
                    // isUniqueInvocation false.
                    return new PinhBaseColAttributeDef(child_dl                      ,child_attr                      ,child_e                      ,location                   );
                  }

                  @Override
                  public PinhBaseColAttributeDef constructDirect(Object[] children, Object[] annotations) {
                    // Reads the children in order dl, attr, e, then resets the counter because
                    // annotations are a separate array starting at 0.
                    int i = 0;
                    Object   child_dl = children[i];
                    i++;
                    Object   child_attr = children[i];
                    i++;
                    Object   child_e = children[i];
                    i++;

                    i = 0;
                    Object   location = annotations[i];
                    i++;

                    return new PinhBaseColAttributeDef(child_dl                      ,child_attr                      ,child_e                      ,location                   );
                  }

                  @Override
                  public String getName() {
                    return "silver:compiler:modification:collection:inhBaseColAttributeDef";
                  }

                  @Override
                  public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
                    return NProductionStmt.nonterminalton;
                  }

                  @Override
				  public String getTypeUnparse() {
		            // Type signature as text: dl and attr are decorated children, and e is an
		            // undecorated Expr.
		            return "top::ProductionStmt ::= dl::Decorated! DefLHS attr::Decorated! QNameAttrOccur e::Expr ";
		          }

		          @Override
		          public int getChildCount() {
		            return 3;
		          }

		          @Override
		          public int getAnnoCount() {
		            // The single annotation is location, matching the name check in reify.
		            return 1;
		          }

		          public String[] getOccursInh() {
		            // occurs_inh is not declared in this class and is inherited through
		            // NProductionStmt.
		            return occurs_inh;
		          }

		          @Override
		          public String[] getChildTypes() {
		            return PinhBaseColAttributeDef.childTypes;
		          }

		          @Override
		          public common.Lazy[][] getChildInheritedAttributes() {
		            return PinhBaseColAttributeDef.childInheritedAttributes;
		          }
                }

                @Override
                public common.RTTIManager.Prodleton<PinhBaseColAttributeDef> getProdleton() {
                  return prodleton;
                }

	}
